/*
 * Binds an H2SubheadViewModel to the H2SubheadAItem widget that the parent class holds as item.
 * setVariable and setData store the model in the inherited viewModel field and flag bit 0.
 * executeBindings takes the flags under the lock and, when bit 0 or bit 1 is set, hands the model
 * to item.setViewModel.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class H2SubheadAItemBinding2 extends H2SubheadAItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1L;

    public H2SubheadAItemBinding2(DataBindingComponent bindingComponent, View view) {
        // One binding slot: index 0 is the root view, which the private constructor casts to
        // H2SubheadAItem and passes to the parent.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the known id is handled. The cast throws if the value is not an H2SubheadViewModel,
        // while null passes through.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.listitems.H2SubheadViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.H2SubheadViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.H2SubheadViewModel viewModelGet = viewModel;
        // Bit 0 comes from setData and bit 1 from invalidateAll. With neither set, the widget is
        // left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            this.item.setViewModel(viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private H2SubheadAItemBinding2(DataBindingComponent bindingComponent, View _root,
                                   Object[] bindings) {
        super(bindingComponent, _root, 0
                , (com.torrevik.design.widgets.H2SubheadAItem) bindings[0]
        );
        this.item.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}

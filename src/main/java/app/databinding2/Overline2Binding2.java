/*
 * Supplies an Overline2ViewModel to the Overline2 widget the parent keeps as overline. setData
 * saves the model in the inherited viewModel field, flags bit 0 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and calls overline.setViewModel when
 * bit 0 or bit 1 is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Overline2Binding2 extends Overline2Binding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Starts at -1, so a fresh binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public Overline2Binding2(DataBindingComponent bindingComponent, View view) {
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
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            // Any other id returns false. A value of another type fails this cast, while null is
            // stored as is.
            setData((app.listitems.Overline2ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.Overline2ViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers listening on this property id are told the model changed before the rebind is
        // requested.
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
        app.listitems.Overline2ViewModel viewModelGet = viewModel;
        // With no pending bits, the widget keeps the model it was last given.
        if ((dirtyFlags & 0x3L) != 0) {

            this.overline.setViewModel(viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private Overline2Binding2(DataBindingComponent bindingComponent, View _root,
                              Object[] bindings) {
        super(bindingComponent, _root, 0
                , (com.torrevik.design.widgets.Overline2) bindings[0]
        );
        // The Overline2 came from slot 0. Its tag is cleared and the root is tagged before the
        // first invalidateAll.
        this.overline.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}

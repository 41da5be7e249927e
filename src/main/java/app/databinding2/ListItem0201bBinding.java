/*
 * Binds a ListItem0201bViewModel to the ListItem0201b widget kept by the parent as listItem.
 * setData stores the model, sets dirty bit 0 and requests a rebind. executeBindings clears the
 * flags under the lock. When bit 0 or bit 1 was set, it passes widget and model to
 * ViewBindings.bindListItem0201b.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItem0201bBinding extends ListItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Bit 0 marks a new model and bit 1 a full invalidation; the initial -1 covers both.
     */
    private long mDirtyFlags = -1L;

    public ListItem0201bBinding(DataBindingComponent bindingComponent, View view) {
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
        // Only this id is accepted. The value must be a ListItem0201bViewModel or null, or the
        // cast throws.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.listitems.ListItem0201bViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.ListItem0201bViewModel Data) {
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
        app.listitems.ListItem0201bViewModel viewModelGet = viewModel;
        // For example, flags of 0x1 after setData or 0x2 after invalidateAll both pass this test,
        // while 0x0 skips the call.
        if ((dirtyFlags & 0x3L) != 0) {

            app.databinding2.ViewBindings.bindListItem0201b(this.listItem, viewModelGet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ListItem0201bBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
                , (com.torrevik.design.widgets.ListItem0201b) bindings[0]
        );
        // Clears the mapping tag on the widget before registering the binding on the root and
        // forcing the first bind.
        this.listItem.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}

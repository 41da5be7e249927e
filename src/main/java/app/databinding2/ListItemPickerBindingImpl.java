/*
 * Binds a ListItemPicker widget to a ListItemPickerViewModel by passing the model to the widget's
 * own setViewModel. The widget arrives from the mapped bindings through the base constructor, its
 * tag is cleared and everything is marked dirty. Model updates go through setViewModel, which sets
 * bit 0 and requests a rebind. executeBindings then snapshots and clears the flags and forwards
 * the current model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemPickerViewModel;

public class ListItemPickerBindingImpl extends ListItemPickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // bit 0: view model set, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ListItemPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, holding the picker at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torrevik.design.widgets.ListItemPicker) bindings[0]
        );
        this.picker.setTag(null);
        setRootTag(root);
        // Starts the flags at 2, so the picker receives a model, at first null, on the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever the flags are nonzero; executeBindings is the only
            // place that resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            // This is the only variable id the binding knows; any other id returns false and no
            // cast is attempted.
            setViewModel((ListItemPickerViewModel) value);
        } else {
            // Variable not found
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListItemPickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        // The rebind is requested through super, after the flags and the model are set, so the
        // scheduled pass sees both.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // UI update
    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock pairs with the OR in setViewModel, so no set bit is lost
            // between reading and resetting.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.ListItemPickerViewModel viewModel = this.viewModel;

        // Example: after invalidateAll the flags are 2, 2 & 0x3 = 2, and picker.setViewModel runs
        // with the current model.
        if ((dirtyFlags & 0x3L) != 0) {
            this.picker.setViewModel(viewModel);
        }
    }
}

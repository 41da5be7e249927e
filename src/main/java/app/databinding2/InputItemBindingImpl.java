/*
 * Forwards an InputViewModel to a single InputItem widget. setVariable or setViewModel stores the
 * model and sets dirty value 1, and invalidateAll sets value 2. executeBindings hands the stored
 * model to inputItem.setViewModel whenever either bit is set. No fields are read from the model
 * here, so turning them into visible content is left to the widget.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listitems.InputViewModel;
import com.torrevik.BR;

import com.torrevik.design.widgets.InputItem;

public class InputItemBindingImpl extends AbstractInputItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public InputItemBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // mapBindings finds 1 tagged view, which the private constructor casts to the InputItem.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flags to 2 instead of ORing, which replaces a pending value 1. Both values pass the
     * 0x3 mask, so the pending model is still bound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for ids other than BR.viewModel so the caller knows this layout has no such
     * variable; a wrong model type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((InputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InputViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The local copy lets the flags be cleared inside the lock while the widget call runs
        // outside it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InputViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // Null is forwarded as well, since no check comes before this call; the widget
            // receives whatever was last set.
            this.inputItem.setViewModel(viewModel);
        }
    }

    /**
     * Clears the tag on the mapped widget, registers the binding on root, then queues the first
     * pass with flags 2.
     */
    private InputItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (InputItem) bindings[0]);
        this.inputItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}

/*
 * Binds one ComponentViewModel into a ListCellImageSubImageComponent by calling
 * ViewBindings.bindCoordinator with the private component reference and the inherited mViewModel.
 * The component comes from the single view mapBindings finds under the root. Writers mark dirty
 * bits while holding the lock on this and request a rebind. executeBindings swaps the bits out for
 * zero under the same lock and binds once if either of the low two was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.BR;

import com.torrevik.design.qdl2.nonapproved.ListCellImageSubImageComponent;

public class ListCellImageSubImageBinding extends ViewModelBindingBase3 {
    // Views
    @NonNull
    private final ListCellImageSubImageComponent component;
    // Invalidate flag
    private long dirtyFlags = -1;

    // Creation
    public ListCellImageSubImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private ListCellImageSubImageBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            Object[] bindings
    )
    {
        super(bindingComponent, root, 0);
        component = (ListCellImageSubImageComponent) bindings[0];
        component.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // View Model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // setVariable accepts only BR.viewModel and routes it to setItem, and any other id yields
        // false. The cast throws ClassCastException for a value that is not a ComponentViewModel.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((ComponentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ComponentViewModel contentItem) {
        mViewModel = contentItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The model is read after the lock is released. A setItem landing between the two steps is
        // bound now, and it also marks bit 0 for one more pass.
        ComponentViewModel item = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(component, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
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

    //private
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}

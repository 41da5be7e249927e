/*
 * Binds one ListItem0100aViewModel to a ListItem0100a view through ViewBindings.bindListItem0100a.
 * The view is taken from the one slot mapBindings fills and kept in the base class's listItem
 * field, and the model is kept in its viewModel field. setViewModel and invalidateAll mark dirty
 * bits under a lock on this and request a rebind. executeBindings clears the bits in the same lock
 * and binds when either low bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0100aViewModel;
import com.torrevik.BR;

import com.torrevik.design.widgets.ListItem0100a;

public class ListItem0100aBinding extends ListItem0100aBindingBase {
    // Invalidate flag
    private long dirtyFlags = -1;

    // Creation
    public ListItem0100aBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private ListItem0100aBinding(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root,
            Object[] bindings
    )
    {
        super(bindingComponent, root, 0,
                (ListItem0100a) bindings[0]);
        // The tag mapBindings used to find the view is cleared, and setRootTag records this
        // binding on the root. invalidateAll then marks everything dirty so the first pass binds.
        listItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // View Model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ListItem0100aViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ListItem0100aViewModel contentItem) {
        viewModel = contentItem;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is watched and this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ListItem0100aViewModel item = viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindListItem0100a(listItem, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 1 alone and drops any pending bit 0, which is harmless since
            // executeBindings binds on either bit.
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

/*
 * Hands a ComponentViewModel, set under variable id 11, to the CommentsFeedItemComponent that is
 * the layout's root. Setting the model ORs in bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags under the lock, then calls ViewBindings.bindCoordinator with the root and
 * the model. No observables are registered, so changes inside the model reach the view only
 * through another setViewModel or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of viewmodel_comments_feed_item: hands a ComponentViewModel to the component that is the layout root. Dirty
 * bit 0x1 is the data and 0x2 is a full rebind.
 */
public class CommentsFeedItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.feed.components.CommentsFeedItemComponent item;
    // variables
    @Nullable
    private app.component.ComponentViewModel viewModel;

    public CommentsFeedItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentsFeedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The single slot is the root, so item and the root are the same view.
        this.item = (com.torrevik.feed.components.CommentsFeedItemComponent) bindings[0];
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-rebind bit; the pass this triggers still binds
                // only when a model is present.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id ComponentViewModel binds under. Other ids are rejected.
        if (11 == variableId) {
            setViewModel((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.component.ComponentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: with zero local fields nothing is registered to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set during the pass survives for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModel = this.viewModel;

        // Without a model the component keeps whatever it was last bound to.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            app.databinding2.ViewBindings.bindCoordinator(this.item, viewModel);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a ComponentViewModel held in commentsData to a comments header component. setVariable or
 * setCommentsData stores the model, sets bit 0x1 of dirtyFlags and asks for a rebind;
 * invalidateAll sets bit 0x2 instead. When either bit is set, executeBindings takes and clears the
 * flags under the lock and passes a non-null model to ViewBindings.bindCoordinator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CommentsHeaderBinding extends CommentsHeaderBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.comments.components.CommentsHeaderComponent header;

    public CommentsHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a one-slot array; slot 0 is the header, which is also the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommentsHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots means onFieldChange gets no callbacks. Changes inside the model
        // reach the header only through setCommentsData or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.header = (com.torrevik.comments.components.CommentsHeaderComponent) bindings[0];
        this.header.setTag(null);
        setRootTag(root);
        // dirtyFlags still holds all ones from its initializer; invalidateAll overwrites that with
        // 0x2 for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 11 is handled; any other id returns false and changes nothing. A value of
        // another type fails the cast with ClassCastException.
        if (11 == variableId) {
            setCommentsData((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommentsData(@Nullable app.component.ComponentViewModel CommentsData) {
        this.commentsData = CommentsData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock the setters use. A
            // setCommentsData that arrives during binding therefore leaves a new bit for the
            // rebind it requests.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel commentsData = this.commentsData;

        if ((dirtyFlags & 0x3L) != 0) {
            // Called on each data change or full rebind; without data the header keeps its
            // coordinator.
            if (commentsData != null) app.databinding2.ViewBindings.bindCoordinator(this.header, commentsData);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

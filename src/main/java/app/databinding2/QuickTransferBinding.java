/*
 * Binds a ComponentViewModel to a single QuickTransferComponent that is the layout root.
 * setVariable accepts only BuildConstants.DEFAULT_VALUE and forwards to setItem, which stores the
 * model in the inherited model field and sets dirty bit 0x1; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and, if either was set, passes the
 * model to ViewBindings.bindCoordinator with the component.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.BuildConstants;

public class QuickTransferBinding extends BaseQuickTransferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.nonapproved.QuickTransferComponent quickTransferComponent;

    private long dirtyFlags = -1;
    public QuickTransferBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QuickTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.quickTransferComponent = (com.torrevik.design.qdl2.nonapproved.QuickTransferComponent) bindings[0];
        // Clears the tag once mapBindings has used it to locate the component.
        this.quickTransferComponent.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings is true right after construction.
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
            // Any other id returns false and leaves the model untouched.
            if (BuildConstants.DEFAULT_VALUE == variableId) {
                setItem((app.component.ComponentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable app.component.ComponentViewModel Item) {
        this.model = Item;
        synchronized(this) {
            // ORed in under the lock so a pending full refresh is not cleared.
            dirtyFlags |= 0x1L;
        }
        // Reported under the same id setVariable accepts.
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear happen in one locked step, so a setItem racing with this pass
            // schedules another pass rather than being dropped.
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel Item = this.model;
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole model is passed on; any null handling is left to bindCoordinator.
            ViewBindings.bindCoordinator(this.quickTransferComponent, Item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Feeds a ComponentViewModel into the EmptyListToggleComponent that forms the layout root, leaving
 * the view work to ViewBindings.bindCoordinator. Callers set the model through setData or the
 * generic setVariable; both end in a dirty bit and a rebind request, and executeBindings consumes
 * the bits to decide whether to call bindCoordinator.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.melnofen.components.EmptyListToggleComponent;

public class EmptyListToggleBinding extends EmptyListToggleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.torrevik.melnofen.components.EmptyListToggleComponent mToggleComponent;

    public EmptyListToggleBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of view slots; with no includes or id table, only the root fills it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EmptyListToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mToggleComponent = (com.torrevik.melnofen.components.EmptyListToggleComponent) bindings[0];
        // Resets the component's tag before setRootTag stores this binding on the root view.
        this.mToggleComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending; only
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setData((ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ComponentViewModel data) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComponentViewModel componentData = mData;
        // Masking with 0x3 covers both defined bits, so a data change and a full invalidation lead
        // to the same bind call.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mToggleComponent, componentData);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

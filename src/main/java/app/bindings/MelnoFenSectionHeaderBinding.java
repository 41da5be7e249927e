/*
 * setData and setVariable place the model in the inherited mData, and invalidateAll forces a full
 * pass; each path records a bit in mDirtyFlags under the object's lock and calls requestRebind.
 * executeBindings consumes those bits and, when bit 0x1 or 0x2 is present, lets
 * ViewBindings.bindCoordinator apply the model to the header component. The constructor ends with
 * invalidateAll, so a first pass is queued before any data arrives.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.melnofen.components.MelnoFenSectionHeaderComponent;

/**
 * Binds one MelnoFenSectionHeaderComponent, which is the layout root, to a ComponentViewModel.
 */
public class MelnoFenSectionHeaderBinding extends MelnoFenSectionHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.torrevik.melnofen.components.MelnoFenSectionHeaderComponent mSectionHeaderComponent;

    public MelnoFenSectionHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for both includes and ids means no child views are looked up; the single
        // slot holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private MelnoFenSectionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mSectionHeaderComponent = (com.torrevik.melnofen.components.MelnoFenSectionHeaderComponent) bindings[0];
        this.mSectionHeaderComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only 0x2 set, the next pass still binds the current mData, which may be
                // null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes id 11 to setData, so generic callers get the same dirty bit, notification and
        // rebind request as a direct call.
        if (11 == variableId) {
            setData((ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(ComponentViewModel data) {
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
            // Zeroing before the bind lets a change made during bindCoordinator set a new bit
            // instead of being erased afterwards.
            mDirtyFlags = 0;
        }
        ComponentViewModel componentData = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mSectionHeaderComponent, componentData);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Connects one DetailsHeaderComponent, the layout root, to a ComponentViewModel. setData stores
 * the model and sets dirty bit 0x1, invalidateAll sets 0x2, and each asks ViewDataBinding to
 * rebind. executeBindings then reads and clears the bits under the object's lock and passes the
 * component and the model to ViewBindings.bindCoordinator.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.melnofen.details.components.DetailsHeaderComponent;

public class DetailsHeaderBinding extends DetailsHeaderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final DetailsHeaderComponent mHeaderComponent;

    public DetailsHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for one slot with no included layouts and no id table, so bindings[0]
        // is the root view, which must be a DetailsHeaderComponent for the cast below to succeed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mHeaderComponent = (DetailsHeaderComponent) bindings[0];
        this.mHeaderComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping any pending data bit; that loses nothing,
                // since 0x2 alone already passes the 0x3 test in executeBindings.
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
            mDirtyFlags = 0;
        }
        ComponentViewModel componentData = mData;
        // Either bit leads to the same call; e.g. after only setData the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the component is rebound, with null passed through if mData is null.
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mHeaderComponent, componentData);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

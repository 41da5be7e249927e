/*
 * Couples a DetailsHeaderInvitePartnerComponent at the layout root with a ComponentViewModel.
 * mDirtyFlags, guarded by synchronizing on this, is the only state shared between the setters and
 * the rebind pass: setData ORs in 0x1, invalidateAll replaces it with 0x2, and executeBindings
 * swaps it to zero before calling ViewBindings.bindCoordinator.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.melnofen.details.components.DetailsHeaderInvitePartnerComponent;

public class DetailsHeaderInvitePartnerBinding extends DetailsHeaderInvitePartnerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final com.torrevik.melnofen.details.components.DetailsHeaderInvitePartnerComponent mInvitePartnerComponent;

    public DetailsHeaderInvitePartnerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderInvitePartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // bindings[0] is the root view, because mapBindings was asked for one slot with no id
        // table; a root of any other type makes this cast throw.
        this.mInvitePartnerComponent = (com.torrevik.melnofen.details.components.DetailsHeaderInvitePartnerComponent) bindings[0];
        this.mInvitePartnerComponent.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind pass binds even if setData has not been called yet, in
        // which case mData is passed as null.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not set.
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
            // Reading and clearing in one locked step means a setData arriving during the bind
            // sets a fresh bit and requests another pass rather than having its bit erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ComponentViewModel componentData = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            app.databinding2.ViewBindings.bindCoordinator(this.mInvitePartnerComponent, componentData);
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}

/*
 * Binds a ComponentViewModel to the layout's root WalletZeroStateComponent. setState or
 * setVariable stores the model, sets bit 0x1 and requests a rebind. executeBindings then passes
 * the model, which may be null, to ViewBindings.bindCoordinator; that ViewBindings is the
 * app.databinding2 class, not the androidx one.
 */
package app.databinding;

import app.databinding2.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WalletZeroStateBinding extends ModelBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final com.torrevik.wallet.views.WalletZeroStateComponent zeroState;

    public WalletZeroStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, the root zero-state component.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }
    private WalletZeroStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // views
        zeroState = (com.torrevik.wallet.views.WalletZeroStateComponent) bindings[0];
        this.zeroState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which the 0x3 mask still matches, so the first pass binds
                // even before a model is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the model; any other id returns false.
        if (11 == variableId) {
            setState((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable app.component.ComponentViewModel State) {
        // Stored in the inherited mViewModel field that executeBindings reads.
        this.mViewModel = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so updates that arrive during
            // binding schedule another pass.
            mDirtyFlags = 0;
        }
        app.component.ComponentViewModel wallet = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // There is no null check here, so bindCoordinator receives whatever model is current,
            // null included.
            app.databinding2.ViewBindings.bindCoordinator(this.zeroState, wallet);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change ever calls for a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wallet
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one text component view to a ComponentViewModel through Android data binding. Setting the
 * model through setViewModel() or setVariable(11, …) stores it and ORs value 1 into the dirty
 * flags, and invalidateAll() sets them to 2. executeBindings() takes and clears the flags under
 * the lock and calls ViewBindings.bindCoordinator with the component and model whenever (flags &
 * 3) is non-zero. The private constructor pulls the component from the mapped views and finishes
 * with invalidateAll().
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.sharedgoalsupsell.invite.components.InviteForAlbeTorTextComponent;

public class InviteForAlbeTorTextBindingImpl extends InviteForAlbeTorTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All bits set at creation, so a pending binding is reported before anything has been bound.
     */
    private long dirtyFlags = -1;
    private final InviteForAlbeTorTextComponent textComponent;

    public InviteForAlbeTorTextBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean isVariableSet = false;
        // Any id other than 11 is ignored and reported as not handled by returning false.
        if (11 == variableId) {
            setViewModel((ComponentViewModel) variableValue);
            isVariableSet = true;
        }
        return isVariableSet;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        // The flag update is locked so it cannot interleave with executeBindings() taking and
        // clearing the flags.
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            // Zeroing while the lock is held means later setViewModel() calls mark the flags again
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel2 = this.viewModel;
        // Example: after setViewModel(), flags are 1, and 1 & 3 = 1, so the component is rebound.
        // After invalidateAll(), flags are 2, which also passes.
        if ((dirtyFlags2 & 3) != 0) {
            ViewBindings.bindCoordinator(this.textComponent, viewModel2);
        }
    }

    private InviteForAlbeTorTextBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // Index 0 of the array from mapBindings (size 1) is taken as the text component.
        this.textComponent = (InviteForAlbeTorTextComponent) objArr[0];
        this.textComponent.setTag(null);
        setRootTag(view);
        // Called last so the initial rebind happens only after the component field and root tag
        // are in place.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // There are no observed local fields, so changes are never handled here.
        return false;
    }
}

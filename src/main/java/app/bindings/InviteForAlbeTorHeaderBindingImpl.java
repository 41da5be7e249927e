/*
 * Binds one header component view to a ComponentViewModel through Android data binding.
 * setViewModel() or setVariable() stores the model and ORs flag value 1 into the dirty flags, and
 * invalidateAll() sets them to 2. executeBindings() then reads and clears the flags under the
 * lock, and hands the component and model to ViewBindings.bindCoordinator when either value is
 * present. The public constructor maps the layout's tagged views, and the private one takes the
 * component from that array and requests the first rebind.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.sharedgoalsupsell.invite.components.InviteForAlbeTorHeaderComponent;

public class InviteForAlbeTorHeaderBindingImpl extends DetailsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until the first
     * executeBindings() clears the flags.
     */
    private long dirtyFlags = -1;
    private final InviteForAlbeTorHeaderComponent headerComponent;

    public InviteForAlbeTorHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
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
            // Overwrites rather than ORs, but value 2 alone still passes the mask 3 check, so a
            // full rebind always follows.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean isVariableSet = false;
        // Only variable id 11 is accepted; any other id changes nothing and returns false. The
        // cast throws ClassCastException for a value that is not a ComponentViewModel.
        if (11 == variableId) {
            setViewModel((ComponentViewModel) variableValue);
            isVariableSet = true;
        }
        return isVariableSet;
    }

    public void setViewModel(ComponentViewModel viewModel) {
        this.mData = viewModel;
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
            // Reading and zeroing the flags together under the lock means a model set during
            // binding re-marks the flags and is picked up by a later pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel2 = this.mData;
        // Mask 3 covers both the set-model value 1 and the invalidate value 2. After construction
        // the flags are 2, and 2 & 3 = 2, so the first pass binds.
        if ((dirtyFlags2 & 3) != 0) {
            ViewBindings.bindCoordinator(this.headerComponent, viewModel2);
        }
    }

    private InviteForAlbeTorHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        // The single slot of the mapped array holds the root-level view, cast to the header
        // component type.
        this.headerComponent = (InviteForAlbeTorHeaderComponent) objArr[0];
        this.headerComponent.setTag(null);
        setRootTag(view);
        // Runs last, after the component field and root tag are set, so the first binding pass
        // sees a fully built object.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }
}

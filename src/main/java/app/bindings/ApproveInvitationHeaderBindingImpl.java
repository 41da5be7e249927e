/*
 * Binds a ComponentViewModel to a single header component view. setModel or invalidateAll marks
 * dirtyFlags and requests a rebind. executeBindings later reads and clears the flags under the
 * lock, then hands the current model to ViewBindings.bindCoordinator. The flags are guarded by
 * synchronizing on this, so setters and the bind pass may run on different threads without losing
 * a change.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.details.components.ApproveInvitationHeaderComponent;

public class ApproveInvitationHeaderBindingImpl extends ApproveInvitationHeaderBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ApproveInvitationHeaderComponent headerComponent;

    /**
     * Starts as -1 (every bit set), so hasPendingBindings reports true before the first bind pass.
     * Bit 1 means the model changed and bit 2 means everything is invalid.
     */
    private long dirtyFlags = -1;

    public ApproveInvitationHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for one binding slot because the layout has one bound view, the header component at
        // index 0; no includes and no id lookup table are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ApproveInvitationHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view itself is the header component. Clearing its tag after mapping removes the
        // marker the binding framework used to find it.
        headerComponent = (ApproveInvitationHeaderComponent) bindings[0];
        headerComponent.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending model bit is replaced by the invalidate bit;
            // either bit still passes the mask of 3 in executeBindings.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 11 is the only variable id this binding accepts; any other id leaves the model untouched
        // and returns false so the caller knows it was not applied.
        if (11 == variableId) {
            setModel((ComponentViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ComponentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORs in bit 1 so a pending invalidate is kept. For example, 2 | 1 gives 3, and 3 & 3
            // is nonzero, so the next pass rebinds.
            dirtyFlags |= 1;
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
        // Copies the flags and zeroes the field inside one lock, so a setModel that arrives during
        // the bind sets fresh bits for the following pass rather than being cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel model = mModel;

        // Mask 3 covers both the model bit and the invalidate bit. A null model is still passed
        // on, so clearing the model also reaches the component.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.bindCoordinator(headerComponent, model);
        }
    }
}

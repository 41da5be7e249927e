/*
 * Binds a ComponentViewModel to a single setup header component. setModel stores the model, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the flags under the lock
 * and hands the model to ViewBindings.bindCoordinator. Locking on this keeps setters and bind
 * passes from losing updates.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.setup.components.SetupHeaderComponent;

public class SetupHeaderBindingImpl extends SetupHeaderBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final SetupHeaderComponent headerComponent;

    /**
     * -1 sets every bit so a bind is pending from construction; bit 1 is a model change and bit 2
     * is invalidate.
     */
    private long dirtyFlags = -1;

    public SetupHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A single slot is enough because only the root header component is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SetupHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root view is the header component; its marker tag is cleared once the mapping is
        // done.
        headerComponent = (SetupHeaderComponent) bindings[0];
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
            // Assigning 2 drops bit 1, but 2 & 3 is still nonzero, so the next pass rebinds
            // anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 11 sets the model; anything else returns false and leaves state unchanged.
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
            // OR rather than assign, so an earlier invalidate is not lost.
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
        long dirtyFlags = 0;
        // Snapshot and reset under one lock; later setModel calls set new bits that survive this
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel model = mModel;

        if ((dirtyFlags & 3) != 0) {
            // Passes the snapshot model, which may be null, to the shared coordinator binder.
            ViewBindings.bindCoordinator(headerComponent, model);
        }
    }
}

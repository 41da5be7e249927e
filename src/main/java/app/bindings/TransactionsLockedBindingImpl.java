/*
 * Binds a ComponentViewModel to a single locked-transactions component. setModel stores the model,
 * sets a dirty bit and requests a rebind. executeBindings then reads and clears the flags under
 * the lock and passes the model to ViewBindings.bindCoordinator. The flags are guarded by
 * synchronizing on this, so concurrent setters are not lost.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.transactions.views.TransactionsLockedComponent;

public class TransactionsLockedBindingImpl extends TransactionsLockedBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final TransactionsLockedComponent lockedComponent;

    /**
     * Starts with every bit set so the first pass binds; bit 1 marks a model change and bit 2 an
     * invalidate.
     */
    private long dirtyFlags = -1;

    public TransactionsLockedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot for the root view, which is also the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TransactionsLockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the locked component itself; clearing its tag frees it once the framework
        // has found it.
        lockedComponent = (TransactionsLockedComponent) bindings[0];
        lockedComponent.setTag(null);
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
            // Overwrites with 2; since 2 & 3 is nonzero, the next pass binds the model again.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Model variable id 11; any other id returns false and changes nothing.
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
            // 1 | 2 gives 3 if an invalidate is pending, so both reasons still trigger one rebind.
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
        synchronized(this) {
            // Taking and clearing the flags under one lock keeps a concurrent setModel from being
            // cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel model = mModel;

        // Any of the two bits triggers the call, including when the model is null.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.bindCoordinator(lockedComponent, model);
        }
    }
}

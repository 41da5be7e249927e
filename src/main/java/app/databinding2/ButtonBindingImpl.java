/*
 * Binds one ComponentViewModel onto a single ButtonPrimaryComponent root view. setData stores the
 * model and sets dirty bit 0, and invalidateAll sets bit 1; both ask ViewDataBinding for a rebind.
 * executeBindings later takes and clears the flags under a lock. If either bit was set, it hands
 * the button and the current model to ViewBindings.bindCoordinator.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonBindingImpl extends DialogBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.torrevik.design.qdl2.components.ButtonPrimaryComponent button;

    // bit 0: bound variable changed, bit 1: full rebind requested
    private long dirtyFlags = -1L;

    public ButtonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views into a one-slot array, and the button sits in slot
        // 0 for the private constructor to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
}
    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );

        this.button = (com.torrevik.design.qdl2.components.ButtonPrimaryComponent) bindings[0];
        // Clears the lookup tag that mapBindings used. The view stays reachable through the button
        // field.
        this.button.setTag(null);
        setRootTag(root);
        // Dirty bit 1 guarantees a first pass even if setData is never called, so bindCoordinator
        // then receives a null model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id BuildConstants.DEFAULT_VALUE is accepted, and any other id returns false
        // without touching state. A non-null object of another type fails the cast with
        // ClassCastException.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setData((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable app.component.ComponentViewModel data) {
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // The binding is observable, so callbacks registered on it are told that the variable with
        // id DEFAULT_VALUE changed before the rebind is queued.
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        // Example: right after construction the flags are 2, and the OR above makes them 3. One
        // scheduled pass then binds once and leaves 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered (local field count 0), so only
        // setData or invalidateAll trigger a bind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the same lock the setters use. A setData racing
            // with this pass therefore sets bit 0 again and queues another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel data = this.data;
        // Mask 0x3 covers both dirty bits, and a snapshot of 0 skips binding entirely.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindings.bindCoordinator(this.button, data);
        }
    }
}

/*
 * Binds a ComponentViewModel to one SharedAccountButtonComponent by handing both to
 * ViewBindings.bindCoordinator. Unlike item-based siblings, the model is kept in the inherited
 * model field. setViewModel sets dirty bit 1 and invalidateAll sets bit 2, each under the object
 * lock and followed by a rebind request. executeBindings swaps the bits for zero and binds when
 * either was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torrevik.BR;
import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.nonapproved.SharedAccountButtonComponent;

public class SharedAccountButtonComponentBindingImpl extends ModelBindingBase {

    // Included layouts
    private static final IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds = null;

    // Views
    private final SharedAccountButtonComponent component;

    // Dirty flags
    private long mDirtyFlags = -1;

    public SharedAccountButtonComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps one view slot with no includes and no id lookups; slot 0 is cast to the button
        // component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is owed; -1 from the initialiser, 2 from invalidateAll and
                // 1 from setViewModel all qualify.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits with 2; since executeBindings masks with 3, this still forces a
            // bind.
            mDirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object value) {
        // Only BR.viewModel is accepted. Other ids return false without touching the binding,
        // and a value of another type fails the cast.
        var result = false;

        if (BR.viewModel == variable) {
            setViewModel((ComponentViewModel) value);
            result = true;
        }

        return result;
    }

    public void setViewModel(ComponentViewModel item) {
        this.model = item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock with the setters, so a bit set after this point is
            // kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }

        var viewModel = model;

        // Example: setViewModel after a pass leaves flags 1, and 1 & 3 = 1, so the button is bound
        // with the current model.
        if ((dirtyFlags & 3) != 0) {

            app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }

    private SharedAccountButtonComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.component = (SharedAccountButtonComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(root);

        // Ends with bit 2 set, so the first pass binds the button even when no model exists yet,
        // passing null.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false because no observable fields are tracked; the base was built with a local
        // field count of 0.
        return false;
    }
}

/*
 * Binds a ComponentViewModel to a single setup footer component. setModel writes the model into
 * the inherited viewModel field, sets a dirty bit and requests a rebind. executeBindings then
 * copies and clears the flags under the lock and passes the model to ViewBindings.bindCoordinator.
 * The flags are guarded by synchronizing on this.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.component.ComponentViewModel;
import app.databinding2.ViewBindings;

import com.torrevik.melnofen.setup.components.SetupFooterComponent;

/**
 * Builds on AlbeTorUpsellBindingBase, whose viewModel field holds the model that setModel writes
 * and executeBindings reads.
 */
public class SetupFooterBindingImpl extends AlbeTorUpsellBindingBase {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final SetupFooterComponent footerComponent;

    /**
     * All bits set at start, so the first bind always runs; bit 1 marks a new model and bit 2
     * invalidate.
     */
    private long dirtyFlags = -1;

    public SetupFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root view is the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SetupFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root itself is the footer component; clearing its tag removes the framework's marker
        // after mapping.
        footerComponent = (SetupFooterComponent) bindings[0];
        footerComponent.setTag(null);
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
            // Replaces the flags with 2, which still passes the mask of 3 and forces a full
            // rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // 11 is the model variable id; other ids are rejected with false.
        if (11 == variableId) {
            setModel((ComponentViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ComponentViewModel Model) {
        this.viewModel = Model;
        synchronized(this) {
            // ORs in bit 1 so a pending invalidate stays set. For example, 2 | 1 is 3, which
            // passes the mask.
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
        // Copy and zero happen in one lock, so a model set during this pass raises a new bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel model = viewModel;

        // Rebinds on either bit; a null model is passed through as well.
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.bindCoordinator(footerComponent, model);
        }
    }
}

/*
 * Hands a ComponentViewModel to an InputAddressComponent through ViewBindings.bindCoordinator. The
 * component is the root of the layout and is kept in a private field of this class. Setting the
 * model raises dirty bit 0x1 and invalidateAll raises 0x2; both request a rebind, and
 * executeBindings takes and clears the bits under the lock before binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.InputAddressComponent;

public class InputAddressBinding extends AbstractBindingSlotD {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final InputAddressComponent component;

    private long dirtyFlags = 0xffffffffffffffffL;

    public InputAddressBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private InputAddressBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
              );
        // Index 0 of the mapped bindings is the root view, the only one mapped, so the cast must
        // match the layout's root type.
        this.component = (InputAddressComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((app.component.ComponentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.component.ComponentViewModel ViewModel) {
        // viewModel is inherited; it is assigned before the flag is raised under the lock, so a
        // rebind that sees bit 0x1 also sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    /**
     * Returns false because the binding registers no observable fields (localFieldCount is 0), so
     * no field change can mark it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.component.ComponentViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                app.databinding2.ViewBindings.bindCoordinator(this.component, viewModel);
        }
    }
}

/*
 * Binds a ComponentViewModel to a ListCellRoundedComponent by calling ViewBindings.bindCoordinator
 * whenever a rebind finds dirty bits. The base class ModelHolderBindingBaseA holds only the model,
 * so the component reference lives in this class. Model changes set bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings takes and clears both under the lock before binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.ListCellRoundedComponent;

public class ListCellRoundedBinding extends ModelHolderBindingBaseA {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final ListCellRoundedComponent component;

    /**
     * Starts with every bit set; the constructor's invalidateAll then assigns 0x2, so bit 0x1 is
     * not carried over.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ListCellRoundedBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, includes, viewsWithIds));
    }

    private ListCellRoundedBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
              );
        this.component = (ListCellRoundedComponent) bindings[0];
        this.component.setTag(null);

        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping a pending 0x1 bit; nothing is lost because executeBindings
     * treats 0x1 and 0x2 alike.
     */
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
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the DEFAULT_VALUE property changed.
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags to a local and zeroes the field in one locked step, so the checks below
        // act on a stable snapshot.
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

/*
 * Binds one ComponentViewModel to the ListCellImageIconSubRadioComponent that forms the whole
 * layout. Storing the model sets dirty bit 0x1, and invalidateAll replaces the flags with 0x2;
 * either path then requests a rebind. When the runtime runs executeBindings, the flags are read
 * and reset inside one synchronized block, and if either bit was set the model goes to
 * ViewBindings.bindCoordinator. The model field itself is written outside the lock, before the
 * flag is raised.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.ListCellImageIconSubRadioComponent;
import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

public class ListCellImageIconSubRadioBinding extends ListCellImageIconSubRadioBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ListCellImageIconSubRadioComponent listCellImageIconSubRadio;

    /**
     * Every bit is set initially, so hasPendingBindings is already true before the constructor
     * narrows the flags to 2.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Returns false for any other id so callers know the variable does not apply; a value of
        // the wrong type throws ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ListCellImageIconSubRadioBinding(DataBindingComponent bindingComponent, View root) {
        // One mapped slot: the root component at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private ListCellImageIconSubRadioBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
            , 0
        );
        // Read from slot 0, then its binding tag is set to null.
        listCellImageIconSubRadio = (ListCellImageIconSubRadioComponent) bindings[0];
        this.listCellImageIconSubRadio.setTag(null);
        setRootTag(rootView);
        // Runs a first bind even without a model, in which case bindCoordinator gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The assignment to 2 replaces a pending 0x1, which still rebinds because
            // executeBindings masks with 0x3.
            dirtyFlags = 2;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields registered there is no field change to respond to.
        return false;
    }
    // variable setters

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 becomes 3; executeBindings then reads 3, stores 0 and binds the
            // component.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and zero happen together so a concurrent setter's bit cannot be cleared before it
        // is seen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.listCellImageIconSubRadio, viewModel);
        }
    }
}

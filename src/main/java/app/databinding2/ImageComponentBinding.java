/*
 * Binds one ComponentViewModel to the ImageComponent at the root of the layout. setViewModel or
 * setVariable stores the model and sets flag bit 0x1, while invalidateAll replaces the flags with
 * 0x2; both request a rebind. executeBindings, run later by the runtime, takes the flags and
 * zeroes them inside a synchronized block and forwards the model to ViewBindings.bindCoordinator
 * whenever either bit was set. Every read or write of dirtyFlags holds the binding's own lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.ImageComponent;
import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

public class ImageComponentBinding extends ImageComponentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ImageComponent imageComponent;

    /**
     * Starts at -1 so that every bit is set and hasPendingBindings reports true before the first
     * pass.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Unknown ids give false so the caller can tell the variable is not used; a value of
        // another type throws at the cast.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ImageComponentBinding(DataBindingComponent bindingComponent, View root) {
        // A single mapped slot, holding the root ImageComponent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private ImageComponentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
            , 0
        );
        // Slot 0 of the mapping; its binding tag is cleared right after.
        imageComponent = (ImageComponent) bindings[0];
        this.imageComponent.setTag(null);
        setRootTag(rootView);
        // Triggers the first bind, which hands null to bindCoordinator if no model exists yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 2 replaces any pending 0x1, which is harmless because executeBindings
            // tests with 0x3.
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
        // The field count passed to the superclass is 0, so no observable field can ever change.
        return false;
    }
    // variable setters

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 becomes 3 here; executeBindings reads 3, stores 0 and binds because 3 &
            // 0x3 != 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one lock keeps a concurrent setter's bit for the next pass
        // instead of erasing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.imageComponent, viewModel);
        }
    }
}

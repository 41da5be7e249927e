/*
 * Binds one ComponentViewModel to the CaptionCenteredComponent that forms the layout's root.
 * Storing the model through setViewModel or setVariable sets dirty bit 0x1, and invalidateAll
 * overwrites the flags with 0x2; each asks the runtime to schedule a rebind. executeBindings later
 * reads and zeroes the flags in one synchronized block and calls ViewBindings.bindCoordinator when
 * either bit is present. The lock covers only the flag word; the model field is written before the
 * lock is taken.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.CaptionCenteredComponent;
import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

public class CaptionCenteredBinding extends AbstractBindingSlotC  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CaptionCenteredComponent captionCentered;

    /**
     * Initial -1 means every bit is set, so hasPendingBindings is true from construction on.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // A mismatched id returns false without touching state; a wrong value type throws
        // ClassCastException at the cast.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public CaptionCenteredBinding(DataBindingComponent bindingComponent, View root) {
        // Requests a 1-slot mapping; slot 0 is the root component because no included layouts or
        // id-mapped views exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private CaptionCenteredBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
            , 0
        );
        // Taken from slot 0 of the mapping, then untagged so the binding tag does not stay on the
        // view.
        captionCentered = (CaptionCenteredComponent) bindings[0];
        this.captionCentered.setTag(null);
        setRootTag(rootView);
        // Forces a first bind, which passes null to bindCoordinator if no model has been supplied
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment to 2 may drop a pending 0x1, which does not matter since the 0x3
            // test accepts either bit.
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
        // Zero local fields are registered, so there is never a field change to handle.
        return false;
    }
    // variable setters

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 | 0x1 gives 3; executeBindings then sees 3 & 0x3 = 3 and rebinds.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped for 0 in one step so a concurrent setter cannot have its bit
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.captionCentered, viewModel);
        }
    }
}

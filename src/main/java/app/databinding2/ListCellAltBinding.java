/*
 * Binds one ComponentViewModel to the ListCellAltComponent that is the layout's only view. The
 * model setter and setVariable store the model and set flag 0x1; invalidateAll overwrites the
 * flags with 0x2; each then asks the runtime to rebind. executeBindings later reads and clears the
 * flags atomically and calls ViewBindings.bindCoordinator with the current model if either bit was
 * set. The flags are always touched under the binding's monitor.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.ListCellAltComponent;
import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

public class ListCellAltBinding extends AbstractBindingSlotE  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ListCellAltComponent listCellAlt;

    /**
     * -1 sets every bit, so a pass is pending from the moment the object exists.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Ids other than this one are rejected with false; a wrongly typed value throws at the
        // cast.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ListCellAltBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, and slot 0 is the root component because there are no includes or
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private ListCellAltBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
            , 0
        );
        // The root component is taken from slot 0 and its binding tag removed once the reference
        // is stored.
        listCellAlt = (ListCellAltComponent) bindings[0];
        this.listCellAlt.setTag(null);
        setRootTag(rootView);
        // Ensures one bind runs even if the model is never set; bindCoordinator then receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writing 2 can overwrite a pending 0x1 without loss, because the 0x3 test accepts
            // either.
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
        // No observable fields were registered, so this always reports no rebind needed.
        return false;
    }
    // variable setters

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: the 2 left by construction becomes 3, and the next pass binds since 3 & 0x3
            // != 0.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The swap to 0 is atomic so a flag set during binding is kept for the next run.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.listCellAlt, viewModel);
        }
    }
}

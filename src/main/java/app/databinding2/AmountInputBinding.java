/*
 * Binds one ComponentViewModel variable to the single AmountInputComponent that makes up the whole
 * layout. setViewModel or setVariable stores the model and sets bit 0x1 of dirtyFlags, and
 * invalidateAll sets the word to 0x2; both then ask the data binding runtime for a rebind. The
 * runtime later calls executeBindings, which takes and clears the flags under the object lock and
 * hands the model to ViewBindings.bindCoordinator. The flag word is only read or written inside
 * synchronized blocks.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.AmountInputComponent;
import app.component.ComponentViewModel;
import app.resources2.BuildConstants;

public class AmountInputBinding extends AbstractBindingSlotA  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final AmountInputComponent amountInput;

    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Only this one variable id is accepted; any other id returns false so the caller knows
        // the variable does not belong here, and an object of another type makes the cast throw
        // ClassCastException.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ComponentViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public AmountInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of 1 slot; with no includes and no
        // id-only views, slot 0 is the root component.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private AmountInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
            , 0
        );
        // The mapping step found this view by its binding tag; clearing the tag afterwards leaves
        // the view's tag free for other code.
        amountInput = (AmountInputComponent) bindings[0];
        this.amountInput.setTag(null);
        setRootTag(rootView);
        // Queues a first pass so the component is bound even if no model is ever set, in which
        // case bindCoordinator receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, so a pending 0x1 is folded into 0x2; nothing is lost
            // because executeBindings tests both bits with 0x3.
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


    /**
     * The constructor registers 0 local observable fields, so there is no field change to react to
     * and no rebind is requested here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // variable setters

    public void setViewModel(ComponentViewModel viewModel) {
        this.viewModel = viewModel;
        // Example: a fresh binding holds 2, this makes it 3, executeBindings reads 3, stores 0,
        // and 3 & 0x3 is nonzero so the component is bound.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a concurrent setter either is seen in this pass
        // or leaves a fresh nonzero flag and rebind request for the next.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComponentViewModel viewModel = this.viewModel;
        // The mask covers both the model-changed bit and the invalidate-all bit, so either cause
        // rebinds.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.bindCoordinator(this.amountInput, viewModel);
        }
    }
}

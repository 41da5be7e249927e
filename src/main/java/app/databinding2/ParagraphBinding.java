/*
 * Binds a ParagraphBViewModel to the ParagraphB widget at the root of the layout, held by the base
 * class as paragraph. Setting the model raises dirty bit 0x1 and invalidateAll sets the flags to
 * 0x2, each followed by a rebind request. executeBindings takes and clears the flags under the
 * lock and, if either bit was set, passes the model straight to the widget's own setViewModel. A
 * null model is passed through unchanged.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ParagraphB;
import app.listitems.ParagraphBViewModel;
import app.resources2.BuildConstants;

public class ParagraphBinding extends ParagraphBBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 sets every bit, so hasPendingBindings is true before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean returnVal = false;
        // Other ids are declined with false; a value of another type throws at the cast.
        if (BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ParagraphBViewModel) variable);
            returnVal = true;
        }
        return returnVal;
    }

    public ParagraphBinding(DataBindingComponent bindingComponent, View root) {
        // One mapped slot: the ParagraphB at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // constructor
    private ParagraphBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The widget from slot 0 is handed to the base class; a root of a different type makes the
        // cast throw.
        super(bindingComponent, rootView
            , 0
            , (ParagraphB) bindings[0]
        );
        this.paragraph.setTag(null);
        setRootTag(rootView);
        // Ensures the widget receives a model on the first pass, which is null if none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1 with 2; the 0x3 test still fires.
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
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }
    // variable setters

    public void setViewModel(ParagraphBViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Example: 2 becomes 3; executeBindings reads 3, stores 0 and calls the widget's
            // setViewModel.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped for 0 in one locked step so a concurrent setter's bit is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ParagraphBViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            this.paragraph.setViewModel(viewModel);
        }
    }
}

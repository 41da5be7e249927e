/*
 * Binds a single TextView to a ListItem0100aViewModel, setting its text and its click behaviour.
 * The constructor maps the TextView from slot 0, clears its tag and invalidates the binding.
 * setViewModel records the model, sets bit 0 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, then reads the title and click listener, treating a null model
 * as having neither. It writes the text and then the listener, with the clickable state tied to
 * whether a listener exists.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0100aViewModel;

public class TextBindingImpl2 extends TextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // bit 0: view model set, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public TextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only one slot is needed, holding the TextView at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TextBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        // Flags become 2, so the first pass leaves the TextView with no text, no listener and not
        // clickable until a model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only this id is handled; any other returns false with no change to the model or the
        // flags.
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            setViewModel((ListItem0100aViewModel) value);
        } else {
            // Variable not found
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ListItem0100aViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // The property-change notice goes out first, and the rebind request then schedules
        // executeBindings to apply the new model.
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // UI update
    @Override
    protected void executeBindings() {
        // localize variables for thread safety
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked block means flags set by a setter during the pass
            // stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.listitems.ListItem0100aViewModel viewModel = this.viewModel;
        java.lang.String viewModelValueTitle = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        boolean viewModelClickListenerBoolean = false;
        // The model is queried only when a bit is set; a null model leaves the title and listener
        // null, and the listener check then yields false.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                viewModelValueTitle = viewModel.getTitle();
                viewModelClickListener = viewModel.getClickListener();
            }

            // check if clickListener is set
            viewModelClickListenerBoolean = (viewModelClickListener) != (null);
        }

        // Example: a model with a title and a listener, applied with flags of 1, gets its text set
        // and becomes clickable; one with a null listener ends up not clickable.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelValueTitle);
            // setOnClick applies the listener and then sets clickable from the flag, so a null
            // listener leaves the text view not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.textView, viewModelClickListener, viewModelClickListenerBoolean);
        }
    }
}

/*
 * Binds a ListItem0100bViewModel to a row made of a ConstraintLayout root and one TextView.
 * setData stores the model and sets dirty bit 0. executeBindings clears the flags under the lock
 * and reads title and clickListener from the model when there is one. It then sets the text on
 * textView, and the listener and clickability on the root.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextActionBinding extends TextViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public TextActionBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots: 0 is the root ConstraintLayout kept here as mboundView0, and 1 is the
        // TextView passed to the parent.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 2 keeps a bit within the 0x3 mask, so the next pass applies all values
            // again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.resources2.BuildConstants.DEFAULT_VALUE == variableId) {
            // Only this id is accepted; a value that is not a ListItem0100bViewModel fails the
            // cast.
            setData((app.listitems.ListItem0100bViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(app.listitems.ListItem0100bViewModel Data) {
        this.viewModel = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasClickListener = false;
        java.lang.String viewModelTitle = null;
        app.listitems.ListItem0100bViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null model leaves the title and listener null, so the text is set to null and the
            // row becomes unclickable.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
            }


            // read (viewModel.clickListener) != (null)
            viewModelHasClickListener = (viewModelClickListener) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: a model whose clickListener is null gives a false flag, so the root keeps a
            // null listener and is not clickable; any listener makes it clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setClickListener(this.mboundView0, viewModelClickListener, viewModelHasClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TextActionBinding(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, 0
                , (android.widget.TextView) bindings[1]
        );
        // The root layout is bound directly, so its tag and the text view's tag are cleared before
        // the binding is attached to the root and first scheduled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}

/*
 * Two-way binds an InputViewModel to a TextInputLayout (root, index 0) and its TextInputEditText
 * (index 1). Setting the model raises dirty bit 0x1 and invalidateAll raises bit 0x2.
 * executeBindings takes both bits under the lock and copies hint, text and click listener from the
 * model when either bit is set, but installs the text watcher only when bit 0x2 is set. Text typed
 * by the user comes back through editTextChangeListener, which writes the field's text into the
 * current model.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInputBinding extends TextInputBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = 0xffffffffffffffffL;
    // variable listeners

    private androidx.databinding.InverseBindingListener editTextChangeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to the view model
            String viewModelTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);

            // Reads the field on each change, so edits go to whatever model is current; with no
            // model the text is dropped.
            app.listitems.InputViewModel viewModelJavaLangObjectViewModel = viewModel;
            boolean viewModelJavaLangObjectNull = (viewModelJavaLangObjectViewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelJavaLangObjectViewModel.setText(viewModelTextGet);
            }
        }
    };

    public TextInputBinding(DataBindingComponent bindingComponent, View rootView) {
        // Two bound views here: the layout at index 0 and the edit text at index 1, passed to the
        // base in the reverse order.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, includes, viewsWithIds));
    }

    private TextInputBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
              );
        this.editText.setTag(null);
        this.layout.setTag(null);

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
            setViewModel((app.listitems.InputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.listitems.InputViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.BuildConstants.DEFAULT_VALUE);
        super.requestRebind();
    }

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
        java.lang.String layoutHint = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.String viewModelText = null;
        app.listitems.InputViewModel viewModel = this.viewModel;

        // With a null model the three locals stay null and are still applied below, clearing the
        // text, hint and click listener.
        if (((dirtyFlags & 0x3L) != 0) && (viewModel != null)) {
                // read viewModel.hint
                layoutHint = viewModel.getHint();
                // read viewModel.text
                viewModelText = viewModel.getText();
                // read viewModel.clickListener
                viewModelClickListener = viewModel.getClickListener();
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.editText.setOnClickListener(viewModelClickListener);
                // The adapter compares against the current text, so rebinding the value the user
                // just typed does not reset the field.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelText);

                this.layout.setHint(layoutHint);
        }
        // Only bit 0x2 registers the watcher: after setViewModel alone, 0x1 & 0x2 = 0, so the
        // listener set on the first pass stays in place.
        if ((dirtyFlags & 0x2L) != 0) {

            // Passing null for the before, on and after callbacks leaves only the inverse listener
            // active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextChangeListener);
        }
    }
}

/*
 * Gives a dialog with a text field, its input layout and cancel and confirm buttons a typed
 * binding backed by a text input view model. Callers get an instance from the static inflate
 * methods and set the model through setViewModel, which a concrete binding implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.contribution.TextInputViewModel;

public abstract class TextInputDialogBinding extends ViewDataBinding {
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final Button cancelButton;
    public final Button confirmButton;
    protected TextInputViewModel viewModel;

    protected TextInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextInputEditText inputEditText, TextInputLayout inputLayout, Button cancelButton,
                                     Button confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(TextInputViewModel viewModel);

    public TextInputViewModel getViewModel() {
        return viewModel;
    }

    public static TextInputDialogBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextInputDialogBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        // A null parent with attachToParent false gives a detached root, which the caller adds to
        // the dialog. The cast relies on this layout producing this binding type.
        return (TextInputDialogBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.viewmodel_text_input_dialog, null, false, component);
    }
}

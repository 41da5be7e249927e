/*
 * Abstract data binding base for a text input. It stores the edit text and its TextInputLayout as
 * public final fields, and holds a DirectDepositInputItem in mViewModel for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.directdeposit.items.DirectDepositInputItem;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputBinding extends ViewDataBinding {

    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;

    protected DirectDepositInputItem mViewModel;

    protected TextInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextInputEditText inputEditText, TextInputLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }
}

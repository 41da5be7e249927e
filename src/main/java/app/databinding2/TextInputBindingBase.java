/*
 * Abstract binding base holding an InputViewModel for a subclass to assign and the final
 * TextInputEditText and TextInputLayout views; the constructor takes the edit text before the
 * layout.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputBindingBase extends ViewDataBinding {
    // bound
    protected app.listitems.InputViewModel viewModel;

    // views
    public final com.google.android.material.textfield.TextInputEditText editText;
    public final com.google.android.material.textfield.TextInputLayout layout;

    protected TextInputBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textfield.TextInputEditText editText, com.google.android.material.textfield.TextInputLayout layout) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.layout = layout;
    }

}

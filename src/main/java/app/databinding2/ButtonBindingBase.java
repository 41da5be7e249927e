/*
 * Holds the MaterialButton and the protected ListButtonMdOutlinedViewModel slot for ButtonBinding;
 * the constructor forwards the binding component, root and observed field count to ViewDataBinding
 * and keeps the button reference.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBindingBase extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @Bindable
    protected app.listitems.ListButtonMdOutlinedViewModel mButtonViewModel;

    protected ButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}

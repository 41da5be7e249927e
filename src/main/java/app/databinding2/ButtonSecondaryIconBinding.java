/*
 * Abstract binding base that holds a ComponentViewModel reference and forwards the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ButtonSecondaryIconBinding extends ViewDataBinding {
    protected ComponentViewModel viewModel;
    protected ButtonSecondaryIconBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

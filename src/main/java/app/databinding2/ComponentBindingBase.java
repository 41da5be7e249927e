/*
 * Abstract parent of component bindings: it keeps the protected ComponentViewModel that subclasses
 * set and bind, and forwards construction to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ComponentBindingBase extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    protected ComponentBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract data-binding base that only forwards its constructor arguments to ViewDataBinding and
 * declares a viewModel field for subclasses.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class AlbeTorUpsellBindingBase extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    protected AlbeTorUpsellBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

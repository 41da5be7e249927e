/*
 * Abstract data-binding base for a setup header layout that holds the component view model.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class SetupHeaderBinding extends ViewDataBinding {

    protected ComponentViewModel mModel;

    protected SetupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract data-binding base that holds a ComponentViewModel for a layout whose concrete binding
 * class is outside this document.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ComponentModelBinding extends ViewDataBinding {

    protected ComponentViewModel mModel;

    protected ComponentModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

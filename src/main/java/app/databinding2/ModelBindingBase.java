/*
 * Abstract data-binding base that passes its constructor arguments straight to ViewDataBinding and
 * holds a protected ComponentViewModel field for subclasses to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ModelBindingBase extends ViewDataBinding {
    protected ModelBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ComponentViewModel model;
}

/*
 * Abstract binding base with a protected ComponentViewModel in model for a subclass to bind; its
 * constructor only delegates to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ModelBaseBindingC extends ViewDataBinding {

    protected ComponentViewModel model;

    protected ModelBaseBindingC(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

}

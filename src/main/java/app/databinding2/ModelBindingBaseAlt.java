/*
 * Abstract data-binding base that forwards its constructor arguments to ViewDataBinding unchanged
 * and keeps a protected ComponentViewModel field for subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ModelBindingBaseAlt extends ViewDataBinding {
    protected ModelBindingBaseAlt(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ComponentViewModel model;
}

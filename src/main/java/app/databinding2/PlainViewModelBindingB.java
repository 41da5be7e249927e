/*
 * Abstract binding base that carries only a protected ComponentViewModel and no view fields;
 * subclasses set and use the model.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingB extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingB(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract binding base storing only a protected ComponentViewModel; it declares no views, so
 * subclasses handle them.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingG extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingG(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

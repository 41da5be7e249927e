/*
 * Abstract binding base with a single protected ComponentViewModel field and no views, for
 * subclasses to assign and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingF extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingF(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

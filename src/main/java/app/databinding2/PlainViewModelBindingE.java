/*
 * Abstract binding base keeping a protected ComponentViewModel and no view references; subclasses
 * supply the views and the binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingE extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingE(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

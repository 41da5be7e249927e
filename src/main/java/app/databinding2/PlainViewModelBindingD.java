/*
 * Abstract binding base whose only state is a protected ComponentViewModel; views and binding
 * logic are left to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingD extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingD(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

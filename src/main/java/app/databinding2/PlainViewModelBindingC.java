/*
 * Abstract binding base without view fields, holding just a protected ComponentViewModel for
 * subclasses to store and read.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingC extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingC(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

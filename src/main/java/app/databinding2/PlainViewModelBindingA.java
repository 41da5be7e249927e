/*
 * Abstract binding base with no view references; it keeps only a protected ComponentViewModel for
 * subclasses to assign and bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBindingA extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBindingA(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

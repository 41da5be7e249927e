/*
 * Abstract data-binding base that carries just a protected ComponentViewModel for subclasses and
 * passes construction straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class AbstractBindingSlotA extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected AbstractBindingSlotA(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

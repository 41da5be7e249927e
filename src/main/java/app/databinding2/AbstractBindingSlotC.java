/*
 * Abstract data-binding base that only stores a ComponentViewModel for subclasses; its constructor
 * forwards all three arguments to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class AbstractBindingSlotC extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected AbstractBindingSlotC(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

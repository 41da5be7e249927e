/*
 * Abstract parent of the chip group binding: it forwards construction to ViewDataBinding and holds
 * the ComponentViewModel that the implementation binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ChipGroupComponentBinding extends ViewDataBinding {
    protected ChipGroupComponentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ComponentViewModel model;
}

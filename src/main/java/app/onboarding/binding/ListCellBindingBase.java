/*
 * Abstract base for list-cell bindings that holds the nullable model that subclasses set and read
 * when binding; the constructor only forwards its arguments to ViewDataBinding.
 */
package app.onboarding.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ListCellBindingBase extends ViewDataBinding {

    @Nullable
    protected ComponentViewModel model;

    protected ListCellBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

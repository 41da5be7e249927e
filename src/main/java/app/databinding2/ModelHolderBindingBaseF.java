/*
 * Abstract binding base storing a protected ComponentViewModel and no views, with a constructor
 * that hands its arguments to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModelHolderBindingBaseF extends ViewDataBinding {
    // bound
    protected app.component.ComponentViewModel viewModel;

    protected ModelHolderBindingBaseF(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}

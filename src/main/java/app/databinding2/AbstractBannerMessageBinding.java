/*
 * Abstract data-binding base whose only state is a ComponentViewModel field for subclasses; it
 * keeps no view references of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class AbstractBannerMessageBinding extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected AbstractBannerMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

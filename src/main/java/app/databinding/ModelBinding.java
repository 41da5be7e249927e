/*
 * Abstract data-binding base that adds only a ComponentViewModel slot for subclasses. It holds no
 * views and hands the observable field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ModelBinding extends ViewDataBinding {

    protected ComponentViewModel mViewModel;

    protected ModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

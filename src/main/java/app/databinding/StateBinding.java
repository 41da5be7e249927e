/*
 * Abstract data-binding base that adds only a DividerViewModel slot for subclasses and holds no
 * view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DividerViewModel;

public abstract class StateBinding extends ViewDataBinding {

    protected DividerViewModel mViewModel;

    protected StateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

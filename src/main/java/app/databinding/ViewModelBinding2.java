/*
 * Base binding with no view fields, holding only a protected ComponentViewModel that subclasses
 * set and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ViewModelBinding2 extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    protected ViewModelBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

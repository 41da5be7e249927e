/*
 * Abstract data-binding base with no view fields, holding only a protected component view-model
 * slot that subclasses assign.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class PlainViewModelBinding extends ViewDataBinding {

    protected ComponentViewModel viewModel;

    protected PlainViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

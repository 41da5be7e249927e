/*
 * Abstract data-binding base with no view fields; it only carries a protected header view-model
 * slot for subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextViewHeaderViewModel;

public abstract class ObjectViewModelBinding extends ViewDataBinding {

    protected TextViewHeaderViewModel viewModel;

    protected ObjectViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}

/*
 * Abstract binding base with no view fields of its own; it only holds an ImageActionViewModel for
 * subclasses to set and read.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ImageActionViewModel;

public abstract class ExtraViewModelBinding extends ViewDataBinding {

    protected ImageActionViewModel viewModel;

    protected ExtraViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

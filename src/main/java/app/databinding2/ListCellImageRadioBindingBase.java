package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ListCellImageRadioBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ListCellImageRadioBindingBase extends ViewDataBinding {
    protected app.component.ComponentViewModel viewModel;

    protected ListCellImageRadioBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(app.component.ComponentViewModel ViewModel);
}

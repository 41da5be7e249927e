package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.component.ComponentViewModel;

/**
 * Base of ListActionImageBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ListActionImageBindingBase extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    protected ListActionImageBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(ComponentViewModel item);
}

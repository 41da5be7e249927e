package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.component.ComponentViewModel;

/**
 * Base of WalletZeroStateProgressBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseQuickTransferBinding extends ViewDataBinding {
    protected ComponentViewModel model;

    protected BaseQuickTransferBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ComponentViewModel ViewModel);
}

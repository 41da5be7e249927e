package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of QuickTransferBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseQuickTransferBinding extends ViewDataBinding {
    protected app.component.ComponentViewModel model;

    protected BaseQuickTransferBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(app.component.ComponentViewModel Item);
}

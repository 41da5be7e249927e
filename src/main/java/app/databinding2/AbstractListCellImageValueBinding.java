package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ListCellImageValueBindingImpl: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class AbstractListCellImageValueBinding extends ViewDataBinding {
    protected app.component.ComponentViewModel item;

    protected AbstractListCellImageValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(app.component.ComponentViewModel Item);
}

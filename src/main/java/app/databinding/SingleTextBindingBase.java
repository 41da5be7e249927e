package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SingleTextBinding2: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    protected app.viewmodel.DialogTitleViewModel item;

    protected SingleTextBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(app.viewmodel.DialogTitleViewModel Item);
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.ButtonViewModel;

/**
 * Base of ButtonBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseListHead0100bBinding extends ViewDataBinding {
    protected ButtonViewModel model;

    protected BaseListHead0100bBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ButtonViewModel ViewModel);
}

package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.component.ComponentViewModel;

/**
 * Base of GoalDetailsPredictionBindingImpl: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ActionButtonBaseBinding extends ViewDataBinding {
    protected ComponentViewModel item;

    protected ActionButtonBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ComponentViewModel viewModel);
}

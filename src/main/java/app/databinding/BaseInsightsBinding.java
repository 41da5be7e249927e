package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ElveVioDetailsHeaderBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseInsightsBinding extends ViewDataBinding {
    protected app.component.ComponentViewModel viewModel;

    protected BaseInsightsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(app.component.ComponentViewModel ViewModel);
}

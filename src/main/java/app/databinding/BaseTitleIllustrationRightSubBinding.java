package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.viewmodel.DividerLineViewModel;

/**
 * Base of DimensionViewBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseTitleIllustrationRightSubBinding extends ViewDataBinding {
    protected DividerLineViewModel model;

    protected BaseTitleIllustrationRightSubBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(DividerLineViewModel ViewModel);
}

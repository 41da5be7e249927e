package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of RuleWithGoalBadgeBindingImpl: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class AbstractRuleWithGoalBadgeBinding extends ViewDataBinding {
    protected app.component.ComponentViewModel item;

    protected AbstractRuleWithGoalBadgeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(app.component.ComponentViewModel Item);
}

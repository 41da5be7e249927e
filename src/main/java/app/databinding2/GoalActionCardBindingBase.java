/*
 * Base for a binding over a GoalActionCard widget: it keeps the card view and a protected
 * GoalActionCardViewModel slot, and passes the binding component, root and observed field count
 * unchanged to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class GoalActionCardBindingBase extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.widgets.GoalActionCard goalCard;
    @Bindable
    protected app.listitems.GoalActionCardViewModel mGoalCardViewModel;

    protected GoalActionCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.torrevik.design.widgets.GoalActionCard goalCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goalCard = goalCard;
    }
}

/*
 * Abstract binding base holding a ComponentViewModel reference; its constructor forwards the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class GoalDetailsPredictionBinding extends ViewDataBinding {
    protected ComponentViewModel viewModel;
    protected GoalDetailsPredictionBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

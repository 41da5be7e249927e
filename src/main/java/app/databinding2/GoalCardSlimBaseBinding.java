/*
 * Abstract binding base for the slim goal card layout that keeps a protected ComponentViewModel in
 * model for its subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class GoalCardSlimBaseBinding extends ViewDataBinding {

    protected ComponentViewModel model;

    /**
     * Only forwards to ViewDataBinding; the subclass passes a local field count of 0.
     */
    protected GoalCardSlimBaseBinding(Object bindingComponent, View root, int localFieldCount
            ) {
        super(bindingComponent, root, localFieldCount);
    }

}

/*
 * Abstract parent of the feedback module binding: it forwards construction to ViewDataBinding and
 * holds the ComponentViewModel the implementation binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class FeedbackModuleComponentBinding extends ViewDataBinding {
    protected FeedbackModuleComponentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ComponentViewModel model;
}

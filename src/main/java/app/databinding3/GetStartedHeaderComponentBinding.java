/*
 * Abstract parent of the get-started header binding: it forwards its constructor to
 * ViewDataBinding and keeps the ComponentViewModel that the implementation binds.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class GetStartedHeaderComponentBinding extends ViewDataBinding {
    protected GetStartedHeaderComponentBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected ComponentViewModel model;
}

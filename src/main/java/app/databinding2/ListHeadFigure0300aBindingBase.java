/*
 * Abstract holder of a ComponentViewModel and the ListHeadFigure0300aComponent view; the component
 * is final and set once in the constructor, while viewModel is protected so a subclass setter can
 * assign it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListHeadFigure0300aBindingBase extends ViewDataBinding {
    // bound
    protected app.component.ComponentViewModel viewModel;

    // views
    public final com.torrevik.design.qdl2.components.ListHeadFigure0300aComponent component;

    protected ListHeadFigure0300aBindingBase(Object bindingComponent, View root, int localFieldCount
        , com.torrevik.design.qdl2.components.ListHeadFigure0300aComponent component) {
        super(bindingComponent, root, localFieldCount);
        this.component = component;
    }

}

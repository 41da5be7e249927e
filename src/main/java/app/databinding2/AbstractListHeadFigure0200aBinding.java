/*
 * Abstract data-binding base exposing one ListHeadFigure0200aComponent view, fixed at
 * construction, with a ComponentViewModel field left for subclasses; the constructor only forwards
 * its arguments to ViewDataBinding and stores the view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.design.qdl2.components.ListHeadFigure0200aComponent;

public abstract class AbstractListHeadFigure0200aBinding extends ViewDataBinding {

    protected ComponentViewModel viewModel;
    public final ListHeadFigure0200aComponent listHeadComponent;

    protected AbstractListHeadFigure0200aBinding(Object bindingComponent, View root, int localFieldCount, ListHeadFigure0200aComponent listHeadComponent) {
        super(bindingComponent, root, localFieldCount);
        this.listHeadComponent = listHeadComponent;
    }

}

/*
 * Abstract binding that exposes the layout's ListHead0100aComponent view as a public final field,
 * assigned once from the subclass constructor, and holds a protected ComponentViewModel for
 * subclasses to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.components.ListHead0100aComponent;

public abstract class ListHead0100aBinding extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    public final ListHead0100aComponent component;
    protected ListHead0100aBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListHead0100aComponent component
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.component = component;
    }
}

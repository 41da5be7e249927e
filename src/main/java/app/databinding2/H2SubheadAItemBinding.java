/*
 * Abstract binding that exposes the layout's H2SubheadAItem view as a public final field and keeps
 * an H2SubheadViewModel for subclasses; the view is supplied by the subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.H2SubheadViewModel;
import com.torrevik.design.widgets.H2SubheadAItem;

public abstract class H2SubheadAItemBinding extends ViewDataBinding {
    protected H2SubheadViewModel viewModel;

    public final H2SubheadAItem item;
    protected H2SubheadAItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , H2SubheadAItem item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
    }
}

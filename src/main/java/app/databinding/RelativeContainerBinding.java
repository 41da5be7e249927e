/*
 * Abstract binding whose single exposed view is a RelativeLayout container, paired with an
 * EmptyItemViewModel slot for subclasses to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.EmptyItemViewModel;

public abstract class RelativeContainerBinding extends ViewDataBinding {

    protected EmptyItemViewModel mViewModel;

    public final RelativeLayout container;
    protected RelativeContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}

/*
 * Abstract binding with no named child views, holding only a ComponentViewModel slot for
 * subclasses to bind against the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    protected ComponentViewModel mViewModel;

    protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

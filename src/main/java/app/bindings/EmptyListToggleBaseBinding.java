/*
 * Abstract ViewDataBinding base for EmptyListToggleBinding, storing its ComponentViewModel in
 * mData and forwarding construction unchanged to ViewDataBinding.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class EmptyListToggleBaseBinding extends ViewDataBinding {
    protected ComponentViewModel mData;

    protected EmptyListToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

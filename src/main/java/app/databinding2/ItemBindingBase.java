package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

/**
 * Abstract ViewDataBinding parent that only adds a protected ComponentViewModel field for
 * subclasses to store their bound model.
 */
public abstract class ItemBindingBase extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

/**
 * Holds the view model that InviteForAlbeTorTextBindingImpl sets and then binds.
 */
public abstract class InviteForAlbeTorTextBindingBase extends ViewDataBinding {
    protected ComponentViewModel viewModel;

    protected InviteForAlbeTorTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract data-binding base for a locked-transactions layout that holds the component view model.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class TransactionsLockedBinding extends ViewDataBinding {

    protected ComponentViewModel mModel;

    protected TransactionsLockedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract binding with no exposed child views and a TextViewModel slot, relying on
 * ViewDataBinding for the root view and field tracking.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.TextViewModel;

public abstract class SimpleBinding2 extends ViewDataBinding {

    protected TextViewModel mViewModel;

    protected SimpleBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract ViewDataBinding base extended by DetailsHeaderBinding and DetailsHeaderSelectBinding;
 * it holds their ComponentViewModel in mData and passes construction straight through.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class DetailsHeaderBaseBinding extends ViewDataBinding {
    protected ComponentViewModel mData;

    protected DetailsHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

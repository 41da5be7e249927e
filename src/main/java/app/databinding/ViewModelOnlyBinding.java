/*
 * Abstract binding with no view fields, holding only a component view model that this class never
 * assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ViewModelOnlyBinding extends ViewDataBinding {

    protected ComponentViewModel mViewModel;

    protected ViewModelOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract ViewDataBinding base with only a protected bindable ComponentViewModel slot and no
 * views; the constructor forwards its three arguments to ViewDataBinding unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewModelBindingBase7 extends ViewDataBinding {
    @Bindable
    protected app.component.ComponentViewModel mViewModel;

    protected ViewModelBindingBase7(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

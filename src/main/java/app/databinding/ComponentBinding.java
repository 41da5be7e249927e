/*
 * Abstract data binding base with no view fields, only a protected ProfileViewModel slot for
 * subclasses to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import profile.ProfileViewModel;

public abstract class ComponentBinding extends ViewDataBinding {

    protected ProfileViewModel mViewModel;

    protected ComponentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Base for IconButtonBinding that keeps only the protected ComponentViewModel slot; it declares no
 * view fields, so the subclass holds the icon button itself.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBindingBase extends ViewDataBinding {
    @Bindable
    protected app.component.ComponentViewModel mButtonViewModel;

    protected IconButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

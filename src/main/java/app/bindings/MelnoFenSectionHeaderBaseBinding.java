/*
 * Abstract ViewDataBinding base for MelnoFenSectionHeaderBinding, holding its ComponentViewModel
 * in mData and passing construction through to ViewDataBinding.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class MelnoFenSectionHeaderBaseBinding extends ViewDataBinding {
    protected ComponentViewModel mData;

    protected MelnoFenSectionHeaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

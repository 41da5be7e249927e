/*
 * Abstract ViewDataBinding base for DetailsHeaderInvitePartnerBinding, holding its
 * ComponentViewModel in mData and passing construction straight through to ViewDataBinding.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class DetailsHeaderInvitePartnerBaseBinding extends ViewDataBinding {
    protected ComponentViewModel mData;

    protected DetailsHeaderInvitePartnerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

/*
 * Abstract binding with no view references. It holds only the profile-edit view model field, which
 * this class never assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.directdeposit.items.ProfileEditViewModel;

public abstract class ProfileViewModelBinding extends ViewDataBinding {

    protected ProfileEditViewModel mViewModel;

    protected ProfileViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

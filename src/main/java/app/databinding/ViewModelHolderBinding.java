/*
 * Abstract binding with no view references, holding only a switch view model that this class never
 * assigns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.SwitchViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {

    protected SwitchViewModel mSwitchModel;

    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

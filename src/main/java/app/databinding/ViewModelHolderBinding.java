package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ViewModelHolderTwo;

/**
 * Binding that holds only a view model and exposes no views.
 */
public abstract class ViewModelHolderBinding extends ViewDataBinding {

    protected ViewModelHolderTwo mViewModel;

    protected ViewModelHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

/*
 * Abstract binding base that stores a ComponentViewModel and passes the binding component, root
 * and observed-field count straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ListCellIconBinding extends ViewDataBinding {
    protected ComponentViewModel viewModel;
    protected ListCellIconBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

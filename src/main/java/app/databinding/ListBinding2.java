/*
 * Abstract binding exposing no child views, only a ListViewModel slot; the constructor forwards
 * the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.list.ListViewModel;

public abstract class ListBinding2 extends ViewDataBinding {

    protected ListViewModel mViewModel;

    protected ListBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

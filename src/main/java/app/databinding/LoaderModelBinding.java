/*
 * Abstract data-binding base that only adds a LoaderViewModel slot for subclasses. It holds no
 * view references and passes the observable field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LoaderViewModel;

public abstract class LoaderModelBinding extends ViewDataBinding {

    protected LoaderViewModel mViewModel;

    protected LoaderModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

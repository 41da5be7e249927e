/*
 * Abstract data-binding base that stores the list head component in a public final field at
 * construction. It also declares a viewModel field that subclasses set and bind.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

import com.torrevik.melnofen.components.ListHead2Figure0200aComponent;

public abstract class ListHead2BindingBase extends ViewDataBinding {
    public final ListHead2Figure0200aComponent listHead;
    protected ComponentViewModel viewModel;

    protected ListHead2BindingBase(Object bindingComponent, View root, int localFieldCount, ListHead2Figure0200aComponent listHead2) {
        super(bindingComponent, root, localFieldCount);
        this.listHead = listHead2;
    }

}

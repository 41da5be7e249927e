/*
 * Abstract data-binding base that exposes one InputItem widget, set once at construction, and an
 * InputViewModel field that subclasses store and then hand to that widget.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.InputViewModel;

import com.torrevik.design.widgets.InputItem;

public abstract class AbstractInputItemBinding extends ViewDataBinding {

    protected InputViewModel viewModel;
    public final InputItem inputItem;

    protected AbstractInputItemBinding(Object bindingComponent, View root, int localFieldCount, InputItem inputItem) {
        super(bindingComponent, root, localFieldCount);
        this.inputItem = inputItem;
    }

}

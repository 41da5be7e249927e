/*
 * Abstract binding base holding a public ListHead0300aComponent, fixed by the constructor, and a
 * protected ComponentViewModel that subclasses assign and read when binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;
import com.torrevik.design.qdl2.components.ListHead0300aComponent;

public abstract class ListHead0300aBinding extends ViewDataBinding {

    public final ListHead0300aComponent component;
    protected ComponentViewModel viewModel;

    protected ListHead0300aBinding(Object bindingComponent, View root, int localFieldCount, ListHead0300aComponent component) {
        super(bindingComponent, root, localFieldCount);
        this.component = component;
    }
}

/*
 * Abstract binding base for the H2A item layout, exposing the H2AItem widget as a public final
 * field and keeping an H2ViewModel for a subclass to bind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.H2AItem;

import app.listitems.H2ViewModel;

public abstract class H2AItemBaseBinding extends ViewDataBinding {

    public final H2AItem item;

    protected H2ViewModel viewModel;

    protected H2AItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , H2AItem item) {
        super(bindingComponent, root, localFieldCount);
        this.item = item;
    }

}

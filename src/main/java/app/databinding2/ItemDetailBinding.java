/*
 * Abstract binding base that declares no views and keeps one protected ComponentViewModel slot for
 * subclasses to set and read.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    // variables
    protected app.component.ComponentViewModel item;

    protected ItemDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract binding base without view fields; its single protected ComponentViewModel slot is
 * filled and read by subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    // variables
    protected app.component.ComponentViewModel item;

    protected ItemSummaryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

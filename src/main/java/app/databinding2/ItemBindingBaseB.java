/*
 * Holds a nullable ComponentViewModel in dataItem on top of ViewDataBinding and declares no view
 * fields, and construction simply passes the binding component, root and field count upward.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.component.ComponentViewModel;

public abstract class ItemBindingBaseB extends ViewDataBinding {
    // Variables
    @Nullable
    protected ComponentViewModel dataItem;
    // Creation
    protected ItemBindingBaseB(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount)
    {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract data-binding holder with no view fields of its own; it only keeps a ComponentViewModel
 * item for subclass binding code.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBindingB extends ViewDataBinding {
    protected app.component.ComponentViewModel item;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
     */
    protected  AbstractItemBindingB(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
}

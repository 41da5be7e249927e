/*
 * Abstract data-binding holder for a layout built around one ListHead0101aComponent; it exposes
 * that component and keeps a ComponentViewModel for subclass binding code.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListHead0101aBinding extends ViewDataBinding {
    @NonNull
    public final com.torrevik.design.qdl2.components.ListHead0101aComponent component;

    /**
     * Null until a subclass assigns it; protected so binding code can read it.
     */
    protected app.component.ComponentViewModel item;

    /**
     * The component is stored as passed, after the ViewDataBinding constructor has run.
     */
    protected  AbstractListHead0101aBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.torrevik.design.qdl2.components.ListHead0101aComponent component
        ) {
        super(bindingComponent, root, localFieldCount);
        this.component = component;
    }
}

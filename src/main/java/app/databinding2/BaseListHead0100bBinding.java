package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ListHead0100bBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseListHead0100bBinding extends ViewDataBinding {
    public final com.torrevik.design.qdl2.components.ListHead0100bComponent listHead;
    protected app.component.ComponentViewModel model;

    protected BaseListHead0100bBinding(Object bindingComponent, View root, int localFieldCount
            , com.torrevik.design.qdl2.components.ListHead0100bComponent listHead) {
        super(bindingComponent, root, localFieldCount);
        this.listHead = listHead;
    }

    public abstract void setItem(app.component.ComponentViewModel Item);
}

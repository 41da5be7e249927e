/*
 * Abstract binding base that keeps the ListHead0200aComponent view handed in by a subclass and a
 * protected ComponentViewModel slot that subclasses assign and bind from.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListHead0200aBinding extends ViewDataBinding {
    // views
    public final com.torrevik.design.qdl2.components.ListHead0200aComponent listHead;
    // variables
    protected app.component.ComponentViewModel item;

    protected ListHead0200aBinding(Object bindingComponent, View root, int localFieldCount, com.torrevik.design.qdl2.components.ListHead0200aComponent listHead) {
        super(bindingComponent, root, localFieldCount);
        this.listHead = listHead;
    }
}

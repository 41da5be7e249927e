/*
 * Abstract data-binding base holding a single TextView and no view-model slot. Subclasses supply
 * the view and the observable field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {

    public final TextView text;

    /**
     * localFieldCount goes unchanged to ViewDataBinding.
     */
    protected SingleTextBinding5(Object bindingComponent,
                                 View root,
                                 int localFieldCount,
                                 TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}

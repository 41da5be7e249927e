/*
 * Abstract binding base for a simple text list item that exposes a public final TextView and keeps
 * a ListItem0100aViewModel for its subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0100aViewModel;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView textView;

    protected ListItem0100aViewModel viewModel;

    /**
     * Forwards the field count to ViewDataBinding and stores the TextView passed in by the
     * subclass.
     */
    protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}

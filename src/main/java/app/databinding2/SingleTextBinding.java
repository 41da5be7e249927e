/*
 * Abstract binding base that exposes a single TextView given by a subclass and a protected
 * ParagraphAViewModel slot for subclasses to fill.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView text;
    // variables
    protected app.listitems.ParagraphAViewModel viewModel;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}

/*
 * Abstract data-binding base exposing one TextView, fixed at construction, and a
 * ParagraphBViewModel field whose value subclasses write into that view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.ParagraphBViewModel;

public abstract class AbstractTextBinding extends ViewDataBinding {

    protected ParagraphBViewModel viewModel;
    public final TextView text;

    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

}

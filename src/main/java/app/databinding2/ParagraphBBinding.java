/*
 * Abstract binding base pairing a public ParagraphB widget, set once at construction, with a
 * protected ParagraphBViewModel that subclasses manage.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ParagraphBViewModel;
import com.torrevik.design.widgets.ParagraphB;

public abstract class ParagraphBBinding extends ViewDataBinding {

    public final ParagraphB paragraph;
    protected ParagraphBViewModel viewModel;

    protected ParagraphBBinding(Object bindingComponent, View root, int localFieldCount, ParagraphB paragraph) {
        super(bindingComponent, root, localFieldCount);
        this.paragraph = paragraph;
    }
}

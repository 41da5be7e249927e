/*
 * Abstract binding base for a styled text layout, exposing a public final TextView and holding a
 * TitleAViewModel for its subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.TitleAViewModel;

public abstract class TextAppearanceBaseBinding extends ViewDataBinding {

    public final TextView textView;

    protected TitleAViewModel viewModel;

    /**
     * The TextView argument, named textAViewModel, is stored as the textView field after the
     * superclass call.
     */
    protected TextAppearanceBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView textAViewModel) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textAViewModel;
    }

}

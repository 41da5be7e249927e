/*
 * Abstract binding exposing one TextView as a public final field set by the subclass constructor,
 * together with a protected ListItem0100bViewModel for subclasses to assign.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.listitems.ListItem0100bViewModel;

public abstract class TextViewBinding extends ViewDataBinding {
    protected ListItem0100bViewModel viewModel;
    public final TextView textView;
    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}

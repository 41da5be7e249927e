/*
 * Holds the root TextView and the protected TextViewViewModel slot for TextBinding, forwarding the
 * binding component, root and observed field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected app.listitems.TextViewViewModel mTextViewModel;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}

package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of SpannedTextBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class SpannedTextBindingBase extends ViewDataBinding {
    public final android.widget.TextView spannedView;
    public final android.widget.TextView plainView;
    protected app.viewmodel.TextViewModel viewModel;

    protected SpannedTextBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView spannedView
            , android.widget.TextView plainView) {
        super(bindingComponent, root, localFieldCount);
        this.spannedView = spannedView;
        this.plainView = plainView;
    }

    public abstract void setViewModel(app.viewmodel.TextViewModel ViewModel);
}

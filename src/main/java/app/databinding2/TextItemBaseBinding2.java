package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.listitems.H2ViewModel;

/**
 * Base of TextConstraintBindingImpl: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class TextItemBaseBinding2 extends ViewDataBinding {
    public final TextView text;
    protected H2ViewModel viewModel;

    protected TextItemBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setViewModel(H2ViewModel viewModel);
}

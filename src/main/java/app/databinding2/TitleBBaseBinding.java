package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.listitems.TitleBViewModel;
import com.torrevik.design.widgets.TitleB;

/**
 * Base of TitleBBindingImpl: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class TitleBBaseBinding extends ViewDataBinding {
    public final TitleB titleB;
    protected TitleBViewModel viewModel;

    protected TitleBBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TitleB titleB) {
        super(bindingComponent, root, localFieldCount);
        this.titleB = titleB;
    }

    public abstract void setViewModel(TitleBViewModel viewModel);
}

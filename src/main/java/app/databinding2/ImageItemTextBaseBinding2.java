package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.listitems.ListItemPickerViewModel;
import com.torrevik.design.widgets.ImageItem;

/**
 * Base of ImageItemBindingImpl3: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ImageItemTextBaseBinding2 extends ViewDataBinding {
    public final ImageItem label;
    public final TextView view1;
    protected ListItemPickerViewModel viewModel;

    protected ImageItemTextBaseBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageItem label
            , TextView view1) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.view1 = view1;
    }

    public abstract void setViewModel(ListItemPickerViewModel viewModel);
}

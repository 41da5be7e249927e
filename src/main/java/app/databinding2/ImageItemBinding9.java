package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.listitems.ImageHead64ViewModel;
import com.torrevik.design.widgets.ImageItem;

/**
 * Base binding of R.layout.image_head_64_internal: the views a widget reads and the view model it sets (BR.viewModel).
 */
public abstract class ImageItemBinding9 extends ViewDataBinding {
    public final ImageItem imageItem;
    protected ImageHead64ViewModel mViewModel;

    protected ImageItemBinding9(Object bindingComponent, View root, int localFieldCount, ImageItem imageItem) {
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
    }

    public abstract void setViewModel(ImageHead64ViewModel viewModel);
}

package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.listitems.ImageHead48ViewModel;
import com.torrevik.design.widgets.ImageItem;

/**
 * Base binding of R.layout.image_head_48_internal: the views a widget reads and the view model it sets (BR.viewModel).
 */
public abstract class ImageItemBaseBinding2 extends ViewDataBinding {
    public final ImageItem imageItem;
    protected ImageHead48ViewModel mViewModel;

    protected ImageItemBaseBinding2(Object bindingComponent, View root, int localFieldCount, ImageItem imageItem) {
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
    }

    public abstract void setViewModel(ImageHead48ViewModel viewModel);
}

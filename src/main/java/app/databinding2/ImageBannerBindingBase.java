package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.listitems.ImageActionViewModel;

/**
 * Base of ImageBannerBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ImageBannerBindingBase extends ViewDataBinding {
    protected ImageActionViewModel viewModel;

    protected ImageBannerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ImageActionViewModel viewModel);
}

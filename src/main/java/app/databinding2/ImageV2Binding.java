/*
 * Abstract binding base that exposes one ImageV2 view passed in by a subclass and has a protected
 * ImageActionViewModel slot for subclasses to use.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageV2Binding extends ViewDataBinding {
    // views
    public final com.torrevik.design.widgets.ImageV2 image;
    // variables
    protected app.listitems.ImageActionViewModel viewModel;

    protected ImageV2Binding(Object bindingComponent, View root, int localFieldCount, com.torrevik.design.widgets.ImageV2 image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}

/*
 * Abstract binding exposing the layout's ImageHead64 view through a public final field set once by
 * the constructor, alongside a protected ImageHead64ViewModel that subclasses assign.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.listitems.ImageHead64ViewModel;
import com.torrevik.design.widgets.ImageHead64;

public abstract class ImageHeadBinding extends ViewDataBinding {
    protected ImageHead64ViewModel viewModel;

    public final ImageHead64 imageHead;
    protected ImageHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageHead64 imageHead
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageHead = imageHead;
    }
}

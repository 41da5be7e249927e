/*
 * Abstract binding base for the ImageHead48 layout that exposes the widget as the public final
 * head field and holds an ImageHead48ViewModel for its subclass.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torrevik.design.widgets.ImageHead48;

import app.listitems.ImageHead48ViewModel;

public abstract class ImageHead48BaseBinding extends ViewDataBinding {

    public final ImageHead48 head;

    protected ImageHead48ViewModel viewModel;

    protected ImageHead48BaseBinding(Object bindingComponent, View root, int localFieldCount
            , ImageHead48 head) {
        super(bindingComponent, root, localFieldCount);
        this.head = head;
    }

}

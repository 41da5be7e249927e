/*
 * Abstract binding base holding one final ImageItem view reference and a nullable
 * ImageItemViewModel field that subclasses such as ImageItemBinding4 set and read.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ImageItemViewModel;

import com.torrevik.design.widgets.ImageItem;

public abstract class ImageItemBindingBase2 extends ViewDataBinding {
    // Variables
    @Nullable
    protected ImageItemViewModel viewModel;
    // Views
    @NonNull
    public final ImageItem imageItem;
    // Creation
    protected ImageItemBindingBase2(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageItem imageItem)
    {
        // The view reference is stored only after ViewDataBinding has been constructed with the
        // root and field count.
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
    }
}

/*
 * Abstract binding base that keeps final references to one ImageItem and four TextViews from a
 * single layout, plus a nullable ListItemFigure0202aViewModel that subclasses assign and read when
 * binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.listitems.ListItemFigure0202aViewModel;

import com.torrevik.design.widgets.ImageItem;

public abstract class ImageItemTextQuadBindingBase extends ViewDataBinding {
    // Variables
    @Nullable
    protected ListItemFigure0202aViewModel viewModel;
    // Views
    @NonNull
    public final ImageItem imageItem;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    // Creation
    protected ImageItemTextQuadBindingBase(
            @Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull ImageItem imageItem,
            @NonNull TextView firstText,
            @NonNull TextView secondText,
            @NonNull TextView thirdText,
            @NonNull TextView fourthText)
    {
        // ViewDataBinding is built first with the root and field count. The five view references
        // are then stored once and, being final, cannot be replaced afterwards.
        super(bindingComponent, root, localFieldCount);
        this.imageItem = imageItem;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}

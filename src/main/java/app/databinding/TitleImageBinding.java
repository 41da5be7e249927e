/*
 * Abstract data-binding base for a title text with a SimpleDraweeView image. It holds a
 * FundingCardItem in the protected presenter field that concrete bindings read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.sheets.FundingCardItem;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class TitleImageBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final SimpleDraweeView imageView;
    @NonNull
    public final TextView titleView;
    // variables
    protected FundingCardItem presenter;

    /**
     * The constructor takes the title before the image, the reverse of the field order.
     */
    protected TitleImageBinding(@Nullable Object _bindingComponent, @NonNull View _root, int
        _localFieldCount, @NonNull TextView titleView, @NonNull
        SimpleDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
    }
}

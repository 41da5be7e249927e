/*
 * Abstract holder for an image item: title, caption and subtitle texts, an icon, a remote image
 * view, a progress bar and the enclosing image item widget. It also has a milestone feed item view
 * model field. No setter is declared here, and nothing in the class assigns the model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.design.widgets.ImageItem;
import feed.viewmodels.MilestoneFeedItemViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final TextView titleView;
    public final ImageItem imageItem;
    public final ImageView iconView;
    public final SimpleDraweeView imageView;
    public final ProgressBar progressBar;
    public final TextView captionView;
    public final TextView subtitleView;
    /**
     * Starts null.
     */
    protected MilestoneFeedItemViewModel mViewModel;

    protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageItem imageItem
        , ImageView iconView
        , SimpleDraweeView imageView
        , ProgressBar progressBar
        , TextView captionView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageItem = imageItem;
        this.iconView = iconView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
    }

}

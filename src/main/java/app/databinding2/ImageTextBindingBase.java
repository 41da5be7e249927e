/*
 * Abstract binding base for a BannerCardViewModel that keeps four final view references: an icon
 * ImageView, a Fresco SimpleDraweeView for the image, and title and subtitle TextViews.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBindingBase extends ViewDataBinding {
    // bound
    protected app.banner.card.BannerCardViewModel viewModel;

    // views
    public final android.widget.ImageView iconView;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    /**
     * The constructor takes icon, image, title, subtitle in that order; fields are matched by
     * name, not by position.
     */
    protected ImageTextBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconView, com.facebook.drawee.view.SimpleDraweeView imageView, android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

}

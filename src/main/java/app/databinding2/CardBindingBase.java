/*
 * Abstract base for a card layout that keeps four bound child views as public final fields, plus a
 * nullable BannerCardViewModel in item for subclasses to set and bind. The constructor forwards
 * its first three arguments to ViewDataBinding and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.banner.card.BannerCardViewModel;

import com.facebook.drawee.view.SimpleDraweeView;

public  abstract class CardBindingBase extends ViewDataBinding {
    // bound views
@NonNull
    public final ImageView iconView;
@NonNull
    public final SimpleDraweeView imageView;
@SuppressWarnings("WeakerAccess")
    @NonNull
    public final TextView titleView;
@SuppressWarnings("WeakerAccess")
    @NonNull
    public final TextView subtitleView;
  // bound variables
  @Nullable
    protected BannerCardViewModel item;
  /**
   * The four views arrive already cast from the subclass's binding array and are stored exactly as
   * passed.
   */
  protected CardBindingBase(@NonNull Object component, @NonNull View root, int localFieldCount, ImageView iconView, SimpleDraweeView imageView, TextView titleView, TextView subtitleView
) {
super(component, root, localFieldCount);
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
}
}

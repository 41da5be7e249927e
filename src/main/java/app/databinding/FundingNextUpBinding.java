/*
 * Abstract data-binding base for a layout with an action button, title and body text views, an
 * icon image and an included toolbar binding. A concrete subclass hands these views to the
 * constructor, which stores them once ViewDataBinding is set up. That subclass also implements
 * setActivity to receive the FundingNextUpActivity variable, and the protected mActivity field is
 * declared for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.FundingNextUpActivity;

public abstract class FundingNextUpBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ToolbarBinding toolbar;

  protected FundingNextUpActivity mActivity;

  protected FundingNextUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView titleText, ImageView iconImage, TextView bodyText,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable FundingNextUpActivity activity);
}

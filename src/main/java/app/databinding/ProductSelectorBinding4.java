/*
 * Abstract data binding base for a product selector screen: it holds final, non-null references to
 * the screen's views and a protected activity field. Subclasses pass the views to the constructor
 * and implement setActivity to store the activity and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.membership.productselector.views.ProductSelectorWidget;
import com.torrevik.tierzero.TierZeroProductSelectorActivity;

public abstract class ProductSelectorBinding4 extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ProductSelectorWidget productSelector;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the activity given to setActivity for subclasses to read while binding; this class has
   * no getter for it.
   */
  protected TierZeroProductSelectorActivity activity;

  /**
   * The local field count is forwarded to ViewDataBinding and tells it how many observable fields
   * the subclass tracks.
   */
  protected ProductSelectorBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ConstraintLayout rootLayout, LinearLayout list, TextView subtitle,
      ProductSelectorWidget productSelector, FrameLayout frame, MaterialButton continueButton,
      TextView label1, TextView label2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.rootLayout = rootLayout;
    this.list = list;
    this.subtitle = subtitle;
    this.productSelector = productSelector;
    this.frame = frame;
    this.continueButton = continueButton;
    this.label1 = label1;
    this.label2 = label2;
    // A plain Toolbar view here, not an included binding.
    this.toolbar = toolbar;
  }

  /**
   * Subclasses store the activity and request a rebind; null is allowed.
   */
  public abstract void setActivity(@Nullable TierZeroProductSelectorActivity activity);
}

/*
 * Declares the view fields and inflation entry points of the data binding for
 * R.layout.activity_portfolio_details: its buttons, spark chart, image and text views. The
 * constructor stores each view it is given in a final field. A concrete binding supplies those
 * views and implements setPortfolioDetails. inflate builds the layout through
 * ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torrevik.R;
import com.torrevik.goals.details.views.PortfolioDetailsActivity;
import com.robinhood.spark.SparkView;

public abstract class PortfolioDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button depositButton;

  @NonNull
  public final Button withdrawButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final Button optionsButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final SparkView sparkChart;

  @NonNull
  public final SimpleDraweeView goalImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout chartContainer;

  /**
   * Although named root, this is an ordinary field. The getRoot() accessor from ViewDataBinding is
   * separate from it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView returnsText;

  @NonNull
  public final TextView gainText;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView noteText;

  /**
   * Set only through setPortfolioDetails in a concrete binding; this class never reads it.
   */
  protected PortfolioDetailsActivity activity;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. Each view
   * argument is assigned to its field as given.
   */
  protected PortfolioDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button depositButton, Button withdrawButton, Button editButton, Button optionsButton,
      Button shareButton, LinearLayout actionsLayout, SparkView sparkChart,
      SimpleDraweeView goalImage, TextView titleText, TextView subtitleText,
      FrameLayout chartContainer, ConstraintLayout root, TextView valueText, TextView changeText,
      TextView returnsText, TextView gainText, TextView costText, TextView labelText,
      TextView dateText, TextView statusText, TextView detailText, TextView footerText,
      TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.depositButton = depositButton;
    this.withdrawButton = withdrawButton;
    this.editButton = editButton;
    this.optionsButton = optionsButton;
    this.shareButton = shareButton;
    this.actionsLayout = actionsLayout;
    this.sparkChart = sparkChart;
    this.goalImage = goalImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.chartContainer = chartContainer;
    this.root = root;
    this.valueText = valueText;
    this.changeText = changeText;
    this.returnsText = returnsText;
    this.gainText = gainText;
    this.costText = costText;
    this.labelText = labelText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.footerText = footerText;
    this.noteText = noteText;
  }

  public abstract void setPortfolioDetails(@Nullable PortfolioDetailsActivity portfolioDetails);

  /**
   * Uses the default component registered with DataBindingUtil, which is null if none was set.
   */
  @NonNull
  public static PortfolioDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed and attachToParent is false, so the returned binding's root is detached.
   * The caller must add it, for example with setContentView(binding.getRoot()).
   */
  @Deprecated
  @NonNull
  public static PortfolioDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PortfolioDetailsBinding>inflateInternal(inflater, R.layout.activity_portfolio_details, null, false, component);
  }
}

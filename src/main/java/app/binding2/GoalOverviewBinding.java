/*
 * Abstract binding for a goal overview layout with twelve view references: a toolbar, two image
 * views, a stacked-images component and eight text views. It also has a view-state field of type
 * EvvaFenInsightsViewModel. The constructor hands the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view it is given. This class declares no setter for
 * the view state.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.nonapproved.StackedImagesComponent;

import pwyw.ui.EvvaFenInsightsViewModel;

public abstract class GoalOverviewBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final StackedImagesComponent stackedImages;

  public final ImageView badgeView;

  public final Toolbar toolbar;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView amountView;

  public final TextView dateView;

  public final TextView statusView;

  public final TextView progressView;

  public final TextView descriptionView;

  public final TextView footerView;

  /**
   * Protected and never set in this class, so only a subclass can fill it.
   */
  protected EvvaFenInsightsViewModel mViewState;

  protected GoalOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, StackedImagesComponent stackedImages, ImageView badgeView,
      Toolbar toolbar, TextView titleView, TextView subtitleView, TextView amountView,
      TextView dateView, TextView statusView, TextView progressView, TextView descriptionView,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.stackedImages = stackedImages;
    this.badgeView = badgeView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.amountView = amountView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.progressView = progressView;
    this.descriptionView = descriptionView;
    this.footerView = footerView;
  }
}

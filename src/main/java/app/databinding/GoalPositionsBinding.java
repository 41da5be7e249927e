/*
 * Abstract base for a binding whose layout holds an app bar, a collapsing toolbar, title, subtitle
 * and footer texts, a list, a risk progress bar and a toolbar. It exposes those views as final
 * fields and leaves setActivity to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrevik.investments.onboarding.views.InvestRiskProgressBar;
import com.torrevik.investments.views.GoalPositionsActivity;

public abstract class GoalPositionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InvestRiskProgressBar riskProgressBar;

  @NonNull
  public final Toolbar toolbar;

  protected GoalPositionsActivity activity;

  /**
   * The argument order differs from the field order: riskProgressBar comes before recyclerView,
   * and titleText follows them, so a subclass must pass views in this parameter order.
   */
  protected GoalPositionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout contentLayout, CollapsingToolbarLayout collapsingToolbar,
      TextView footerText, TextView subtitleText, InvestRiskProgressBar riskProgressBar,
      RecyclerView recyclerView, TextView titleText, Toolbar toolbar) {
    // _localFieldCount tells ViewDataBinding how many observable registration slots to reserve.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.riskProgressBar = riskProgressBar;
    this.toolbar = toolbar;
  }

  public abstract void setActivity(@Nullable GoalPositionsActivity activity);
}

/*
 * Abstract binding for the contribution slider layout, with nine view references including a
 * circular seek bar and a guideline, plus the bound view state. The constructor forwards the
 * binding component, root and observed-field count to ViewDataBinding, then stores the views the
 * subclass picks from its mapped slots. The subclass also supplies setViewState(), which fills
 * mViewState and schedules a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import pwyw.ui.EvvaFenContributionViewModel;

public abstract class ContributionSliderBinding extends ViewDataBinding {
  public final MaterialButton actionButton;

  public final Guideline guideline;

  public final CircularSeekBar seekBar;

  public final FrameLayout sliderContainer;

  public final TextView amountLabel;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView dollarLabel;

  public final TextView monthLabel;

  /**
   * Read by executeBindings() in the subclass, and null until setViewState() is called.
   */
  protected EvvaFenContributionViewModel mViewState;

  protected ContributionSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, Guideline guideline, CircularSeekBar seekBar,
      FrameLayout sliderContainer, TextView amountLabel, TextView subtitleView, TextView titleView,
      TextView dollarLabel, TextView monthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.seekBar = seekBar;
    this.sliderContainer = sliderContainer;
    this.amountLabel = amountLabel;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.dollarLabel = dollarLabel;
    this.monthLabel = monthLabel;
  }
}

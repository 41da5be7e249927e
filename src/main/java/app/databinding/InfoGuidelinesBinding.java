/*
 * Base binding for a layout with three constraint guidelines and nine text views, bound to a
 * GuidelineViewModel. The constructor only stores the views it is given, and no binding logic
 * appears in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import guideline.GuidelineViewModel;

public abstract class InfoGuidelinesBinding extends ViewDataBinding {
  public final Guideline guidelineStart;

  public final Guideline guidelineMiddle;

  public final Guideline guidelineEnd;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView infoText;

  public final TextView mailingHeaderText;

  public final TextView footerText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView extraText;

  public final TextView detailText;

  /**
   * View model the layout binds to. This class declares no setter for it.
   */
  protected GuidelineViewModel viewModel;

  protected InfoGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineStart, Guideline guidelineMiddle, Guideline guidelineEnd,
      TextView titleText, TextView subtitleText, TextView infoText, TextView mailingHeaderText,
      TextView footerText, TextView labelText, TextView valueText, TextView extraText,
      TextView detailText) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineStart = guidelineStart;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineEnd = guidelineEnd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.mailingHeaderText = mailingHeaderText;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.extraText = extraText;
    this.detailText = detailText;
  }
}

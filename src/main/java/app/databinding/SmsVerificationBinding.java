/*
 * Holds the views of an SMS code screen: four passcode squares, a number pad, title and subtitle
 * texts, a scroll container and a toolbar. The verification activity is the bindable variable, set
 * through the abstract setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.smsverification.views.SmsVerificationActivity;
import com.torrevik.widgets.PasscodeSquareView;

public abstract class SmsVerificationBinding extends ViewDataBinding {
  /**
   * digit1 to digit4 are separate fields in fixed order, so code that fills them by position must
   * keep that order.
   */
  @NonNull
  public final PasscodeSquareView digit1;

  @NonNull
  public final PasscodeSquareView digit2;

  @NonNull
  public final PasscodeSquareView digit3;

  @NonNull
  public final PasscodeSquareView digit4;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final NumPadComponent numPad;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as a plain Toolbar view, unlike the ToolbarBinding fields in the referral and
   * card-number bindings.
   */
  @NonNull
  public final Toolbar toolbarBinding;

  @Bindable
  protected SmsVerificationActivity activity;

  protected SmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasscodeSquareView digit1, PasscodeSquareView digit2, PasscodeSquareView digit3,
      PasscodeSquareView digit4, TextView subtitleText, NumPadComponent numPad,
      ScrollView scrollView, TextView titleText, Toolbar toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.subtitleText = subtitleText;
    this.numPad = numPad;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setActivity(@Nullable SmsVerificationActivity activity);
}

/*
 * Abstract data-binding base for a page of the onboarding tour: it holds ten view references (four
 * text views, an illustration, two indicator images and next, finish and skip buttons) plus the
 * OnboardingTourActivity variable that subclasses set through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public abstract class OnboardingTourBinding3 extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView illustrationImage;

  public final TextView captionText;

  public final TextView subtitleText;

  public final ImageView indicatorOne;

  public final TextView pageCounterText;

  public final MaterialButton nextButton;

  public final MaterialButton finishButton;

  public final MaterialButton skipButton;

  public final ImageView indicatorTwo;

  protected OnboardingTourActivity activity;

  /**
   * Parameter order differs from field order, so subclasses must pass views in this constructor's
   * order, e.g. nextButton third rather than seventh; swapping same-typed arguments such as the
   * three buttons would still compile but bind the wrong views.
   */
  protected OnboardingTourBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView illustrationImage, MaterialButton nextButton,
      TextView captionText, TextView subtitleText, MaterialButton finishButton,
      MaterialButton skipButton, ImageView indicatorOne, ImageView indicatorTwo,
      TextView pageCounterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.illustrationImage = illustrationImage;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.indicatorOne = indicatorOne;
    this.pageCounterText = pageCounterText;
    this.nextButton = nextButton;
    this.finishButton = finishButton;
    this.skipButton = skipButton;
    this.indicatorTwo = indicatorTwo;
  }

  public abstract void setActivity(OnboardingTourActivity activity);
}

/*
 * Holds final references to the views of a tour screen: a next button, title, illustration, body
 * text and skip text. It also keeps a protected OnboardingTourActivity reference that subclasses
 * provide through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public abstract class ActivityOnboardingTourBinding extends ViewDataBinding {
  protected OnboardingTourActivity activity;
  public final MaterialButton nextButton;
  public final TextView titleText;
  public final ImageView illustrationImage;
  public final TextView bodyText;
  public final TextView skipText;

  protected ActivityOnboardingTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton nextButton, TextView titleText, ImageView illustrationImage, TextView bodyText,
      TextView skipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.illustrationImage = illustrationImage;
    this.bodyText = bodyText;
    this.skipText = skipText;
  }

  /**
   * Left to the concrete subclass, which decides how the activity reference reaches the layout's
   * expressions.
   */
  public abstract void setActivity(OnboardingTourActivity activity);

}

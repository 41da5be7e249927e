/*
 * A typed holder for the views of one onboarding tour page: title and body text, two images with
 * captions, a page image, and next, skip and done buttons. It extends ViewDataBinding, so change
 * tracking and rebinding come from that base class. The constructor only stores the views, and an
 * implementing subclass provides setActivity for the OnboardingTourActivity variable. No inflate
 * helper is declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public abstract class OnboardingTourBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView firstCaption;

  @NonNull
  public final TextView secondCaption;

  @NonNull
  public final ImageView pageImage;

  /**
   * Protected backing field for the activity variable. This class itself never reads it.
   */
  protected OnboardingTourActivity mActivity;

  protected OnboardingTourBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView firstImage, ImageView secondImage, MaterialButton nextButton,
      TextView bodyText, MaterialButton skipButton, MaterialButton doneButton, TextView firstCaption,
      TextView secondCaption, ImageView pageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.nextButton = nextButton;
    this.bodyText = bodyText;
    this.skipButton = skipButton;
    this.doneButton = doneButton;
    this.firstCaption = firstCaption;
    this.secondCaption = secondCaption;
    this.pageImage = pageImage;
  }

  public abstract void setActivity(@Nullable OnboardingTourActivity activity);
}

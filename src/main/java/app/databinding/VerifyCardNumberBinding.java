/*
 * Holds the views of a card-number check screen: a number pad, a card image and number text, an
 * error icon and message, three dividers, a button container, a continue button, a title paragraph
 * component and an included toolbar binding. The verification activity is the bindable variable,
 * set through the abstract setActivity. All sixteen fields are final and assigned once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.card.onboarding.views.VerifyCardNumberActivity;
import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.NumPadComponent;
import com.torrevik.design.qdl2.components.TitleParagraphComponent;

public abstract class VerifyCardNumberBinding extends ViewDataBinding {
  @NonNull
  public final ButtonPrimaryBottomComponent continueButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final NumPadComponent numPad;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardNumberText;

  @NonNull
  public final ImageView cardIcon;

  /**
   * The three dividers are declared top, bottom, middle, and the constructor takes them in that
   * same order.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final TitleParagraphComponent titleParagraph;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @Bindable
  protected VerifyCardNumberActivity activity;

  /**
   * Parameter order mirrors field order exactly; a subclass that swaps two views of the same type,
   * such as two ImageViews, would still compile but bind the wrong view.
   */
  protected VerifyCardNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonPrimaryBottomComponent continueButton, ImageView logoImage, NumPadComponent numPad,
      TextView titleText, TextView subtitleText, ImageView errorIcon, TextView errorText,
      ImageView cardImage, TextView cardNumberText, ImageView cardIcon, View dividerTop,
      View dividerBottom, View dividerMiddle, LinearLayout buttonContainer,
      TitleParagraphComponent titleParagraph, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.logoImage = logoImage;
    this.numPad = numPad;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorIcon = errorIcon;
    this.errorText = errorText;
    this.cardImage = cardImage;
    this.cardNumberText = cardNumberText;
    this.cardIcon = cardIcon;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.buttonContainer = buttonContainer;
    this.titleParagraph = titleParagraph;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setActivity(@Nullable VerifyCardNumberActivity activity);
}

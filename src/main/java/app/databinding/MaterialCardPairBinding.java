/*
 * Abstract data-binding base for a top and a bottom card, each with an image, plus a guideline, a
 * title and a subtitle. It is bound to a GoalSuggestionCardItem presenter that a concrete subclass
 * reads.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import goals3.GoalSuggestionCardItem;

public abstract class MaterialCardPairBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bottomCard;

  @NonNull
  public final SimpleDraweeView bottomImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView topCard;

  @NonNull
  public final SimpleDraweeView topImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected GoalSuggestionCardItem mPresenter;

  /**
   * Several parameters come in same-typed pairs: two cards, two images and two text views. Passing
   * a pair in the wrong order compiles but crosses the fields, for example topImage landing in
   * bottomImage.
   */
  protected MaterialCardPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bottomCard, SimpleDraweeView bottomImage, Guideline guideline,
      MaterialCardView topCard, SimpleDraweeView topImage, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.bottomImage = bottomImage;
    this.guideline = guideline;
    this.topCard = topCard;
    this.topImage = topImage;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}

/*
 * Holds observable texts, colours, url, tint and paddings that the binding reads and the owner
 * sets after construction. Four fixed values (placeholder, icon, icon background and click
 * listener) are passed in once. The two visibility getters are plain methods, not observables,
 * computed on each call from the current avatarUrl and the fixed drawables.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * A row with an avatar (image url over a placeholder), an icon on its background and four texts,
 * each with its colour, as FeedRowBinding shows it. The avatar shows while it has a url or a
 * placeholder, the icon while there is one.
 */
public class FourTextViewModel {
  /**
   * Three of the four texts are Spanned so they can carry styling; the third is a plain String.
   */
  private final ObservableField<Spanned> firstText = new ObservableField<>();
  private final ObservableField<Spanned> secondText = new ObservableField<>();
  private final ObservableField<String> thirdText = new ObservableField<>();
  private final ObservableField<Spanned> fourthText = new ObservableField<>();
  private final ObservableInt firstTextColor = new ObservableInt();
  private final ObservableInt secondTextColor = new ObservableInt();
  private final ObservableInt thirdTextColor = new ObservableInt();
  private final ObservableInt fourthTextColor = new ObservableInt();
  private final ObservableField<String> avatarUrl = new ObservableField<>();
  private final ObservableInt iconTint = new ObservableInt();
  private final ObservableInt topPadding = new ObservableInt();
  private final ObservableInt bottomPadding = new ObservableInt();
  private final ObservableInt firstBaselineToTopHeight = new ObservableInt();
  /**
   * The placeholder and the icon may be null; the visibility getters test them for that.
   */
  private final Drawable avatarPlaceholder;
  private final Drawable icon;
  private final Drawable iconBackground;
  private final View.OnClickListener onClick;

  /**
   * Nothing here checks the arguments. The observable fields start empty, with null texts and zero
   * ints, until the owner sets them.
   */
  public FourTextViewModel(Drawable avatarPlaceholder, Drawable icon, Drawable iconBackground,
      View.OnClickListener onClick) {
    this.avatarPlaceholder = avatarPlaceholder;
    this.icon = icon;
    this.iconBackground = iconBackground;
    this.onClick = onClick;
  }

  public ObservableField<Spanned> getFirstText() {
    return firstText;
  }

  public ObservableField<Spanned> getSecondText() {
    return secondText;
  }

  public ObservableField<String> getThirdText() {
    return thirdText;
  }

  public ObservableField<Spanned> getFourthText() {
    return fourthText;
  }

  public ObservableInt getFirstTextColor() {
    return firstTextColor;
  }

  public ObservableInt getSecondTextColor() {
    return secondTextColor;
  }

  public ObservableInt getThirdTextColor() {
    return thirdTextColor;
  }

  public ObservableInt getFourthTextColor() {
    return fourthTextColor;
  }

  public ObservableField<String> getAvatarUrl() {
    return avatarUrl;
  }

  public ObservableInt getIconTint() {
    return iconTint;
  }

  public ObservableInt getTopPadding() {
    return topPadding;
  }

  public ObservableInt getBottomPadding() {
    return bottomPadding;
  }

  public ObservableInt getFirstBaselineToTopHeight() {
    return firstBaselineToTopHeight;
  }

  public Drawable getAvatarPlaceholder() {
    return avatarPlaceholder;
  }

  public Drawable getIcon() {
    return icon;
  }

  public Drawable getIconBackground() {
    return iconBackground;
  }

  public View.OnClickListener getOnClick() {
    return onClick;
  }

  /**
   * GONE only when there is neither a url nor a placeholder; TextUtils.isEmpty treats a null url
   * and an empty one alike. Example: a null url and a null placeholder give GONE, a null url with
   * a placeholder gives VISIBLE, and so does any non-empty url.
   */
  public int getAvatarVisibility() {
    return TextUtils.isEmpty(avatarUrl.get()) && avatarPlaceholder == null ? View.GONE : View.VISIBLE;
  }

  /**
   * Depends on the constructor's icon alone; iconBackground and iconTint do not affect it.
   */
  public int getIconVisibility() {
    return icon == null ? View.GONE : View.VISIBLE;
  }
}

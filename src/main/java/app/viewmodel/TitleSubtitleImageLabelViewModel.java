/*
 * Exposes a list row's text, colour, style and drawable properties as data-binding observables,
 * with two getters that derive View.GONE or View.VISIBLE from which drawables and badge text are
 * present. equals checks identity, exact class and super.equals, then compares the content
 * observables by value. hashCode folds the same fields in the same order, so equal items hash
 * alike. The click listener and every drawable except iconTint are left out of both.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.soltevio.model.BindableListItem;

public class TitleSubtitleImageLabelViewModel extends BindableListItem {
  protected View.OnClickListener clickListener;
  private ObservableSpannable title, subtitle, titleMargin;
  private ObservableInt titleColor, subtitleColor, titleStyle, subtitleStyle,
      labelStyle, labelColor, imageWidth, imageHeight, labelMarginStart;
  private ObservableFloat progress;
  private ObservableInt actionStyle;
  private ObservableInt titleTextColor;
  private ObservableInt subtitleMargin;
  /**
   * Each may be null; the visibility getters read null as "absent".
   */
  private Drawable primaryIcon, leadingIcon, trailingIcon;
  private ObservableString badgeText, actionText;
  private ObservableInt badgeColor, actionColor;
  /**
   * Compared by reference in equals, so equal items must share the same Drawable instance.
   */
  private Drawable iconTint;

  public ObservableInt getActionColor() {
    return actionColor;
  }

  public ObservableString getBadgeText() {
    return badgeText;
  }

  public Drawable getTrailingIcon() {
    return trailingIcon;
  }

  public ObservableSpannable getTitleMargin() {
    return titleMargin;
  }

  public ObservableInt getTitleTextColor() {
    return titleTextColor;
  }

  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public ObservableSpannable getSubtitle() {
    return subtitle;
  }

  public ObservableInt getSubtitleColor() {
    return subtitleColor;
  }

  public ObservableString getActionText() {
    return actionText;
  }

  public ObservableInt getActionStyle() {
    return actionStyle;
  }

  public ObservableSpannable getTitle() {
    return title;
  }

  public ObservableInt getTitleColor() {
    return titleColor;
  }

  public ObservableInt getImageWidth() {
    return imageWidth;
  }

  public ObservableInt getTitleStyle() {
    return titleStyle;
  }

  /**
   * GONE only when badgeText is empty and there is no trailing icon; either one alone keeps the
   * view VISIBLE.
   */
  public int getImageVisibility() {
    return badgeText.isEmpty() && trailingIcon == null ? View.GONE : View.VISIBLE;
  }

  public int getIconVisibility() {
    // GONE only when both primaryIcon and leadingIcon are null.
    return primaryIcon == null && leadingIcon == null ? View.GONE : View.VISIBLE;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    if (!super.equals(o)) {
      return false;
    }

    TitleSubtitleImageLabelViewModel that = (TitleSubtitleImageLabelViewModel) o;
    // Every observable field is dereferenced here, so all must be set before equals runs; ints and
    // the float compare by value, and text observables compare through their equals.
    return !(!title.equals(that.title) || !subtitle.equals(that.subtitle)
        || titleColor.get() != that.titleColor.get()
        || imageWidth.get() != that.imageWidth.get()
        || imageHeight.get() != that.imageHeight.get()
        || subtitleColor.get() != that.subtitleColor.get()
        || titleStyle.get() != that.titleStyle.get()
        || subtitleStyle.get() != that.subtitleStyle.get()
        || labelStyle.get() != that.labelStyle.get()
        || labelColor.get() != that.labelColor.get()
        || progress.get() != that.progress.get()
        || labelMarginStart.get() != that.labelMarginStart.get()

        || !badgeText.equals(that.badgeText)
        || badgeColor.get() != that.badgeColor.get()

        || actionColor.get() != that.actionColor.get()
        || !titleMargin.equals(that.titleMargin)
        || titleTextColor.get() != that.titleTextColor.get()
        || subtitleMargin.get() != that.subtitleMargin.get()
        || iconTint != that.iconTint

        || !actionText.equals(that.actionText)
        || actionStyle.get() != that.actionStyle.get()
    );
  }

  @Override
  public int hashCode() {
    int result = title != null ? title.hashCode() : 0;
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (titleColor != null ? titleColor.get() : 0);
    result = 31 * result + (imageWidth != null ? imageWidth.get() : 0);
    result = 31 * result + (imageHeight != null ? imageHeight.get() : 0);
    result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
    result = 31 * result + (titleStyle != null ? titleStyle.get() : 0);
    result = 31 * result + (subtitleStyle != null ? subtitleStyle.get() : 0);
    result = 31 * result + (labelStyle != null ? labelStyle.get() : 0);
    result = 31 * result + (labelColor != null ? labelColor.get() : 0);
    result = 31 * result + (progress != null ? Float.hashCode(progress.get()) : 0);
    result = 31 * result + (labelMarginStart != null ? labelMarginStart.get() : 0);

    result = 31 * result + (badgeText != null ? badgeText.hashCode() : 0);
    result = 31 * result + (badgeColor != null ? badgeColor.get() : 0);

    result = 31 * result + (actionColor != null ? actionColor.get() : 0);
    result = 31 * result + (titleMargin != null ? titleMargin.hashCode() : 0);
    result = 31 * result + (titleTextColor != null ? titleTextColor.get() : 0);
    result = 31 * result + (subtitleMargin != null ? subtitleMargin.get() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);

    result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
    result = 31 * result + (actionStyle != null ? actionStyle.get() : 0);

    return result;
  }

  public ObservableInt getSubtitleStyle() {
    return subtitleStyle;
  }

  public Drawable getPrimaryIcon() {
    return primaryIcon;
  }

  public Drawable getLeadingIcon() {
    return leadingIcon;
  }

  @Override
  public int bindingVariableId() {
    return 12;
  }

  @Override
  public int layoutResId() {
    return R.layout.viewmodel_title_subtitle_image_label_sublabel;
  }
}

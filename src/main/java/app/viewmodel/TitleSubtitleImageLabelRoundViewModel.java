/*
 * Builds a list-row view model through its nested Builder. The Builder gathers text, resource ids
 * and a click listener; it resolves dimensions and strings as they are set, and build() passes the
 * Builder to the protected constructor. The constructor copies every value into observable fields
 * that the layout reads through getters, and turns colour resource ids into colour ints once, at
 * that point. The Builder's secondaryIconRes decides which icon path the constructor takes, and
 * the two visibility getters derive View.GONE or View.VISIBLE from what that path produced. equals
 * and hashCode cover the same content fields and leave out the id, listeners, icons, background
 * and tint.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.soltevio.model.BindableListItem;
import app.goals4.DrawableTinter;

import java.util.Objects;

public class TitleSubtitleImageLabelRoundViewModel extends BindableListItem {
  private final ObservableSpannable title = new ObservableSpannable();
  private final ObservableSpannable subtitle = new ObservableSpannable();
  private final ObservableInt titleColor = new ObservableInt();
  private final ObservableInt subtitleColor = new ObservableInt();
  private final ObservableInt titleStyle = new ObservableInt();
  private final ObservableInt subtitleStyle = new ObservableInt();
  private final ObservableInt labelStyle = new ObservableInt();
  private final ObservableInt labelColor = new ObservableInt();
  private final ObservableInt imageWidth = new ObservableInt();
  private final ObservableInt imageHeight = new ObservableInt();
  private final ObservableInt labelMarginStart = new ObservableInt();
  private final ObservableFloat progress = new ObservableFloat();
  /**
   * Holds the text from the Builder's setLabel, set only when secondaryIconRes is 0; getBadgeText
   * returns it and getImageVisibility tests it.
   */
  private final ObservableString subtitleVisibilityFlag = new ObservableString();
  private final ObservableInt actionLabelStyle = new ObservableInt();
  /**
   * Receives the start margin in pixels, from setMarginStart or default_margin_zero, but only when
   * secondaryIconRes is positive; getActionLabelStyle returns it.
   */
  private final ObservableInt actionLabelColor = new ObservableInt();

  /**
   * Holds the sublabel from setSublabel, an empty SpannableString unless set.
   */
  private final ObservableSpannable titleMargin = new ObservableSpannable();
  private final ObservableInt titleTextColor = new ObservableInt();
  /**
   * Holds the Builder's labelStyleValue, a style resource id that starts as QPrimaryText.
   */
  private final ObservableInt subtitleMargin = new ObservableInt();
  /**
   * Taken from the Builder as-is and compared by reference in equals, so two items match only when
   * they share the same Drawable instance.
   */
  private final Drawable iconTint;
  private final ObservableString badgeText = new ObservableString();
  private final ObservableInt badgeColor = new ObservableInt();

  private final ObservableString actionText = new ObservableString();
  private final ObservableInt actionTextColor = new ObservableInt();
  private final ObservableInt actionStyle = new ObservableInt();
  // Colour resource ids for the row layout; 0 leaves the layout's own background and tint.
  private final ObservableInt backgroundColor = new ObservableInt();
  private final ObservableInt iconTintRes = new ObservableInt();
  /**
   * Copied from the Builder but left out of this class's equals and hashCode.
   */
  private final Long id;

  protected View.OnClickListener clickListener;
  /**
   * Each may stay null; the visibility getters read null as "absent".
   */
  private Drawable primaryIcon, leadingIcon, trailingIcon;
  private final View.OnClickListener iconClickListener;

  /**
   * Builder values land under different names: the setSubtitle text goes into title, the setTitle
   * text into subtitle, the four pixel margins into titleStyle, subtitleStyle, labelStyle and
   * labelColor, and the style and gravity ids into imageWidth, imageHeight and labelMarginStart.
   * Every colour lookup goes through builder.context.
   */
  protected TitleSubtitleImageLabelRoundViewModel(TitleSubtitleImageLabelRoundViewModel.Builder builder) {
    id = builder.id;
    title.set(builder.subtitleText);
    subtitle.set(builder.spannableTitle);
    // getColor turns the colour resource id into an ARGB int using the context's theme; an id that
    // is not a colour resource throws Resources.NotFoundException.
    titleColor.set(ContextCompat.getColor(builder.context, builder.titleColor));
    subtitleColor.set(ContextCompat.getColor(builder.context, builder.subtitleColor));
    // textSize starts at 1 in the Builder, so progress is 1 unless that field changes.
    progress.set(builder.textSize);
    imageWidth.set(builder.titleStyle);
    imageHeight.set(builder.titleGravity);
    labelMarginStart.set(builder.subtitleStyle);

    this.clickListener = builder.clickListener;
    titleStyle.set(builder.marginStart);
    subtitleStyle.set(builder.marginTop);
    labelStyle.set(builder.marginEnd);
    labelColor.set(builder.marginBottom);

    // Three outcomes: 0 uses the label and primaryIcon; a positive value uses leadingIcon,
    // trailingIcon and the start margin; a negative value takes neither branch and leaves all
    // three icons null.
    if (builder.secondaryIconRes == 0) {
      subtitleVisibilityFlag.set(builder.subtitle);
      // A zero primaryIconRes leaves primaryIcon null instead of looking up resource 0.
      if (builder.primaryIconRes != 0) {
        primaryIcon = ContextCompat.getDrawable(builder.context, builder.primaryIconRes);
      }
    } else if (builder.secondaryIconRes > 0)  {
      // Tint only when a tint colour other than transparent is given
      if (builder.iconTintRes == android.R.color.transparent) {
        leadingIcon = ContextCompat.getDrawable(builder.context, builder.secondaryIconRes);
      } else {
        // Loads the drawable first and then hands it, with the tint colour resource id, to
        // DrawableTinter.
        leadingIcon = DrawableTinter.tintDrawable(builder.context, ContextCompat.getDrawable(builder.context, builder.secondaryIconRes),
                builder.iconTintRes);
      }
      actionLabelColor.set(builder.marginStartIcon);
      // secondaryIconResUnused is what setSecondaryIconRes writes; 0 means no trailing icon.
      if (builder.secondaryIconResUnused != 0) {
        trailingIcon = ContextCompat.getDrawable(builder.context, builder.secondaryIconResUnused);
      }
    }

    // The icon view takes the tint the leading icon was drawn with.
    if (builder.iconTintRes != android.R.color.transparent) {
      iconTintRes.set(builder.iconTintRes);
    }
    iconClickListener = builder.clickListenerIcon;

    titleMargin.set(builder.spannableSublabel);
    subtitleMargin.set(builder.labelStyleValue);
    // labelColorValue is a colour resource id from setLabelColor, resolved here like the other
    // colours.
    titleTextColor.set(ContextCompat.getColor(builder.context, builder.labelColorValue));
    iconTint = builder.iconDrawable;

    // labelString is already text, because setLabelRes calls getString when it is called.
    badgeText.set(builder.labelString);
    badgeColor.set(ContextCompat.getColor(builder.context, builder.badgeColorRes));

    // labelText starts as an empty string; labelColorRes and labelStyleRes start as the secondary
    // text colour and the small text style.
    actionText.set(builder.labelText);
    actionTextColor.set(ContextCompat.getColor(builder.context, builder.labelColorRes));
    actionStyle.set(builder.labelStyleRes);
  }

  public ObservableInt getActionStyle() {
    return actionStyle;
  }

  public Drawable getLeadingIcon() {
    return leadingIcon;
  }

  public Drawable getTrailingIcon() {
    return trailingIcon;
  }

  public ObservableInt getActionLabelStyle() {
    // Returns actionLabelColor, which holds the pixel start margin.
    return actionLabelColor;
  }

  public ObservableString getBadgeText() {
    // Returns subtitleVisibilityFlag, the setLabel text; badgeText is returned by getBadgeLabel.
    return subtitleVisibilityFlag;
  }

  public Drawable getPrimaryIcon() {
    return primaryIcon;
  }

  public ObservableInt getBackgroundColor() {
    return backgroundColor;
  }

  public ObservableInt getIconTint() {
    return iconTintRes;
  }

  /**
   * Setters return this for chaining and can run in any order, since the stored values are read
   * only in build(). setMarginStart and setLabelRes are the exceptions: they read resources
   * through the Builder's context at call time.
   */
  public static class Builder {

    protected final Context context;
    protected View.OnClickListener clickListener;

    /**
     * Null unless setId is called; passed through unchanged.
     */
    private Long id;

    /**
     * Label text from setLabel; null if never set.
     */
    private String subtitle;
    private int marginStart;
    private int marginTop;
    private int marginEnd;
    private int marginBottom;
    private SpannableString subtitleText;
    
    private SpannableString spannableTitle;
    private int titleColor = R.color.primary_text;
    private int subtitleColor = R.color.secondary_text;
    private int titleStyle = R.style.QPrimaryText;
    private int titleGravity = Gravity.START;
    private int subtitleStyle = R.style.QSecondaryTextSmall;
    private float textSize = 1;
    private int primaryIconRes = 0;
    /**
     * Chooses the constructor's icon path; starting at 0 selects the primary-icon path.
     */
    private int secondaryIconRes = 0;
    /**
     * Written by setSecondaryIconRes; used for trailingIcon only on the positive secondaryIconRes
     * path.
     */
    private int secondaryIconResUnused = 0;
    /**
     * Transparent means "no tint": the constructor then skips both DrawableTinter and iconTintRes.
     */
    private int iconTintRes = android.R.color.transparent;
    /**
     * A pixel size, not a resource id; see setMarginStart.
     */
    private int marginStartIcon;

    private SpannableString spannableSublabel;
    private String labelText = "";
    private int labelColorRes = R.color.secondary_text;
    private int labelStyleRes = R.style.QSecondaryTextSmall;

    private Drawable iconDrawable;
    private View.OnClickListener clickListenerIcon;

    private String labelString;
    private int labelColorValue;
    private int labelStyleValue;
    private int badgeColorRes;

    /**
     * Resolves default_margin once for all four margins and default_margin_zero for the icon
     * margin, reading resources through the given context at once; getDimensionPixelSize rounds
     * each dimension to whole pixels.
     */
    public Builder(Context context) {
      this.context = context;
      marginStart = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
      marginTop = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
      marginEnd = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
      marginBottom = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
      spannableTitle = new SpannableString("");

      marginStartIcon = context.getResources().getDimensionPixelSize(R.dimen.default_margin_zero);
      spannableSublabel = new SpannableString("");
      labelString = "";
      labelColorValue = R.color.secondary_text;
      labelStyleValue = R.style.QPrimaryText;
      badgeColorRes = R.color.secondary_text;
    }

    /**
     * Each call builds a new view model from the Builder's current values, so one Builder can
     * produce several items.
     */
    public TitleSubtitleImageLabelRoundViewModel build() {
      return new TitleSubtitleImageLabelRoundViewModel(this);
    }

    public Builder setId(Long id) {
      this.id = id;
      return this;
    }

    /**
     * Stores into secondaryIconResUnused, which takes effect only when secondaryIconRes is
     * positive.
     */
    public Builder setSecondaryIconRes(int secondaryIconRes) {
      this.secondaryIconResUnused = secondaryIconRes;
      return this;
    }

    /**
     * Takes a dimension resource id and stores its pixel size, for example a 16dp dimen on a
     * 2.0-density screen gives 32.
     */
    public Builder setMarginStart(int marginStartRes) {
      marginStartIcon = context.getResources().getDimensionPixelSize(marginStartRes);
      return this;
    }

    /**
     * This text is what getBadgeText later returns, and while it is not empty it keeps
     * getImageVisibility at VISIBLE.
     */
    public Builder setLabel(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public Builder setSublabel(SpannableString sublabel) {
      spannableSublabel = sublabel;
      return this;
    }

    /**
     * Expects a colour resource id, which the constructor resolves into titleTextColor.
     */
    public Builder setLabelColor(int labelColor) {
      labelColorValue = labelColor;
      return this;
    }

    public Builder setOnClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      return this;
    }

    /**
     * Wraps the text; the view model exposes it through getSubtitle.
     */
    public Builder setTitle(String title) {
      spannableTitle = new SpannableString(title);
      return this;
    }

    /**
     * Looks the string up right away, so it follows the context's locale at call time; it ends up
     * in getBadgeLabel.
     */
    public Builder setLabelRes(int labelRes) {
      labelString = context.getString(labelRes);
      return this;
    }

    /**
     * Colour resource id that becomes badgeColor.
     */
    public Builder setLabelColorRes(int labelColorRes) {
      badgeColorRes = labelColorRes;
      return this;
    }

    /**
     * Wraps the text; the view model exposes it through getTitle, and subtitleText stays null if
     * this is never called.
     */
    public Builder setSubtitle(String subtitle) {
      subtitleText = new SpannableString(subtitle);
      return this;
    }
  }

  public int getImageVisibility() {
    // GONE only when the label is empty and there is no primary icon; a label of "New" with no
    // icon still gives VISIBLE.
    return subtitleVisibilityFlag.isEmpty() && primaryIcon == null ? View.GONE : View.VISIBLE;
  }

  public int getIconVisibility() {
    // VISIBLE if either the leading or the trailing icon exists; both are null on the
    // secondaryIconRes == 0 path, which gives GONE.
    return leadingIcon == null && trailingIcon == null ? View.GONE : View.VISIBLE;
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

  public ObservableInt getBadgeColor() {
    return badgeColor;
  }

  public ObservableString getBadgeLabel() {
    return badgeText;
  }

  public ObservableInt getLabelMarginStart() {
    return labelMarginStart;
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

  public ObservableSpannable getTitleMargin() {
    return titleMargin;
  }

  public ObservableInt getTitleTextColor() {
    return titleTextColor;
  }

  public ObservableInt getSubtitleStyle() {
    return subtitleStyle;
  }

  public ObservableString getActionText() {
    return actionText;
  }

  public ObservableInt getActionTextColor() {
    return actionTextColor;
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

    TitleSubtitleImageLabelRoundViewModel that = (TitleSubtitleImageLabelRoundViewModel) o;
    // The negated OR returns false at the first field that differs; ints and the float compare by
    // value, and text observables compare through their equals.
    return !(!title.equals(that.title)
        || !subtitle.equals(that.subtitle)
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
        || !subtitleVisibilityFlag.equals(that.subtitleVisibilityFlag)
        || actionLabelStyle.get() != that.actionLabelStyle.get()
        || actionLabelColor.get() != that.actionLabelColor.get()

        || !titleMargin.equals(that.titleMargin)
        || subtitleMargin.get() != that.subtitleMargin.get()
        || titleTextColor.get() != that.titleTextColor.get()
        || iconTint != that.iconTint

        || !badgeText.equals(that.badgeText)
        || badgeColor.get() != that.badgeColor.get()

        || !Objects.equals(actionText, that.actionText)
        || actionTextColor.get() != that.actionTextColor.get()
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
    // Float.hashCode works from the float's bit pattern, so equal progress values hash alike.
    result = 31 * result + (progress != null ? Float.hashCode(progress.get()) : 0);
    result = 31 * result + (labelMarginStart != null ? labelMarginStart.get() : 0);
    result = 31 * result + (subtitleVisibilityFlag != null ? subtitleVisibilityFlag.hashCode() : 0);
    result = 31 * result + (actionLabelStyle != null ? actionLabelStyle.get() : 0);
    result = 31 * result + (actionLabelColor != null ? actionLabelColor.get() : 0);

    result = 31 * result + (titleMargin != null ? titleMargin.hashCode() : 0);
    result = 31 * result + (titleTextColor != null ? titleTextColor.get() : 0);
    result = 31 * result + (subtitleMargin != null ? subtitleMargin.get() : 0);
    result = 31 * result + (iconTint != null ? iconTint.hashCode() : 0);

    result = 31 * result + (badgeText != null ? badgeText.hashCode() : 0);
    result = 31 * result + (badgeColor != null ? badgeColor.get() : 0);

    result = 31 * result + (actionText != null ? actionText.hashCode() : 0);
    result = 31 * result + (actionTextColor != null ? actionTextColor.get() : 0);
    return result;
  }

  @Override
  public int bindingVariableId() {
    return 12;
  }

  @Override
  public int layoutResId() {
    return R.layout.viewmodel_title_subtitle_image_label_round_sublabel;
  }
}

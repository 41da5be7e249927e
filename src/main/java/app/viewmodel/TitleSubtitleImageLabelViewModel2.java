/*
 * Models one list row. The Builder collects text, style and color resource ids, icon ids, margins
 * and listeners, and build() hands it to the protected constructor. The constructor turns color
 * ids into color ints and loads drawables through the builder's Context, then stores the results
 * in observable fields that the getters expose, along with two derived visibility values, for the
 * layout returned by layoutResId. startIconRes chooses between two icon modes. With zero, the row
 * gets an optional single icon plus an image description. With a positive id, it gets a start icon
 * (tinted unless the tint is transparent), spacing and an optional end icon. equals and hashCode
 * read the same 21 display fields.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.goals4.DrawableTinter;
import app.soltevio.model.BindableListItem;

import com.torrevik.R;

public class TitleSubtitleImageLabelViewModel2 extends BindableListItem {
    /**
     * Boxed id taken from Builder.setId; it stays null when setId is never called.
     */
    private final Long itemId;

    private final ObservableSpannable title = new ObservableSpannable();
    private final ObservableSpannable subtitle = new ObservableSpannable();
    private final ObservableInt titleColor = new ObservableInt();
    private final ObservableInt subtitleColor = new ObservableInt();
    private final ObservableInt marginStart = new ObservableInt();
    private final ObservableInt marginTop = new ObservableInt();
    private final ObservableInt marginEnd = new ObservableInt();
    private final ObservableInt marginBottom = new ObservableInt();
    private final ObservableInt titleStyle = new ObservableInt();
    private final ObservableInt gravity = new ObservableInt();
    private final ObservableInt subtitleStyle = new ObservableInt();
    private final ObservableFloat alpha = new ObservableFloat();
    private final ObservableString imageDescription = new ObservableString();
    private final ObservableInt placeholder = new ObservableInt();
    private final ObservableInt spacing = new ObservableInt();
    private final ObservableSpannable extraText = new ObservableSpannable();
    private final ObservableInt extraTextColor = new ObservableInt();
    private final ObservableInt extraTextStyle = new ObservableInt();
    private final ObservableString extraDescription = new ObservableString();
    private final ObservableInt secondaryColor = new ObservableInt();
    /**
     * Protected and non-final, unlike actionClickListener, so a subclass can replace it after
     * construction.
     */
    protected View.OnClickListener clickListener;
    /**
     * icon, startIcon and endIcon are assigned only in the constructor. Each stays null outside
     * its icon mode or when its resource id was 0.
     */
    private Drawable icon;
    private Drawable startIcon;
    private Drawable endIcon;
    private final View.OnClickListener actionClickListener;
    private final Drawable background;

    /**
     * Every color id from the builder, defaults included, goes through ContextCompat.getColor
     * here, so each must name an existing color resource or construction throws. Drawables are
     * loaded once at this point, and later changes to the builder do not reach a model that
     * already exists.
     */
    protected TitleSubtitleImageLabelViewModel2(@NonNull Builder builder) {

        itemId = builder.id;
        title.set(builder.title);
        subtitle.set(builder.subtitle);
        titleColor.set(ContextCompat.getColor(builder.context, builder.titleColor));
        subtitleColor.set(ContextCompat.getColor(builder.context, builder.subtitleColor));
        alpha.set(builder.alpha);
        titleStyle.set(builder.titleStyle);
        gravity.set(builder.gravity);
        subtitleStyle.set(builder.subtitleStyle);
        clickListener = builder.clickListener;

        marginStart.set(builder.marginStart);
        marginTop.set(builder.marginTop);
        marginEnd.set(builder.marginEnd);
        marginBottom.set(builder.marginBottom);

        // startIconRes picks the icon mode. With 0, the default, only imageDescription and icon
        // are filled, while startIcon and endIcon stay null and spacing stays 0. Example:
        // setIconRes(r) alone loads icon, and getIconsVisibility() returns GONE.
        if (builder.startIconRes == 0) {
            imageDescription.set(builder.imageDescription);
            if (builder.iconRes != 0) {
                icon = ContextCompat.getDrawable(builder.context, builder.iconRes);
            }
        } else if (builder.startIconRes > 0) {
            // This branch runs only for a positive startIconRes. A negative value matches neither
            // branch and leaves every icon, the image description and spacing unset. The tint is
            // checked against the transparent color's resource id, which acts as a sentinel: that
            // id loads the drawable untinted, and any other id passes it through DrawableTinter.
            if (builder.startIconTint == android.R.color.transparent) {
                startIcon = ContextCompat.getDrawable(builder.context, builder.startIconRes);
            } else {
                startIcon = DrawableTinter.tintDrawable(builder.context,
                        ContextCompat.getDrawable(builder.context, builder.startIconRes),
                        builder.startIconTint);
            }
            // Spacing is copied only in start-icon mode. Otherwise the model's spacing stays 0,
            // even if setSpacingRes was called.
            spacing.set(builder.spacing);

            // An end icon is loaded only together with a start icon. Calling setEndIconRes without
            // setStartIconRes yields no end icon.
            if (builder.endIconRes != 0) {
                endIcon = ContextCompat.getDrawable(builder.context, builder.endIconRes);
            }
        }

        actionClickListener = builder.actionClickListener;
        extraText.set(builder.extraText);
        extraTextStyle.set(builder.extraTextStyle);
        // The Builder constructor defaults extraTextColor and secondaryColor to secondary_text, so
        // these lookups succeed even when no setter ran.
        extraTextColor.set(ContextCompat.getColor(builder.context, builder.extraTextColor));
        background = builder.background;
        extraDescription.set(builder.extraDescription);
        secondaryColor.set(ContextCompat.getColor(builder.context, builder.secondaryColor));
    }

    public ObservableInt getSpacing() {
        return spacing;
    }

    public ObservableString getImageDescription() {
        return imageDescription;
    }

    public Drawable getIcon() {
        return icon;
    }

    public ObservableSpannable getExtraText() {
        return extraText;
    }

    public Drawable getBackground() {
        return background;
    }

    public ObservableInt getExtraTextColor() {
        return extraTextColor;
    }

    public View.OnClickListener getActionClickListener() {
        return actionClickListener;
    }

    public ObservableInt getExtraTextStyle() {
        return extraTextStyle;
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

    public ObservableString getExtraDescription() {
        return extraDescription;
    }

    public ObservableInt getSecondaryColor() {
        return secondaryColor;
    }

    public ObservableSpannable getTitle() {
        return title;
    }

    public ObservableInt getTitleColor() {
        return titleColor;
    }

    public ObservableInt getTitleStyle() {
        return titleStyle;
    }

    public ObservableInt getMarginStart() {
        return marginStart;
    }

    /**
     * Returns GONE only when the image description is empty and no icon was loaded. Example:
     * description "x" with iconRes 0 gives VISIBLE, while an empty description with iconRes 0
     * gives GONE.
     */
    public int getImageVisibility() {
        return imageDescription.isEmpty() && icon == null ? View.GONE : View.VISIBLE;
    }

    /**
     * Returns VISIBLE if either a start or an end icon exists. Both are loaded only in start-icon
     * mode, so a row built with startIconRes 0 always gets GONE.
     */
    public int getIconsVisibility() {
        return startIcon == null && endIcon == null ? View.GONE : View.VISIBLE;
    }

    /**
     * Colors are compared as resolved color ints. Two items built from different color ids that
     * resolve to the same color are therefore equal. Listeners, itemId and the icon drawables are
     * not compared here, so items differing only in those count as equal.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }

        // Requires an exact class match, so a subclass instance never equals a base instance, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Base-class state is checked first, and a false there returns before any field of this
        // class is compared.
        if (!super.equals(o)) {
            return false;
        }

        TitleSubtitleImageLabelViewModel2 that = (TitleSubtitleImageLabelViewModel2) o;

        // background is compared by reference, so two models holding separately loaded but
        // identical drawables are unequal. The text and description fields use their own equals,
        // and every numeric field compares by value.
        if (!title.equals(that.title)
                || !subtitle.equals(that.subtitle)
                || titleColor.get() != that.titleColor.get()
                || titleStyle.get() != that.titleStyle.get()
                || gravity.get() != that.gravity.get()
                || subtitleColor.get() != that.subtitleColor.get()
                || marginStart.get() != that.marginStart.get()
                || marginTop.get() != that.marginTop.get()
                || marginEnd.get() != that.marginEnd.get()
                || marginBottom.get() != that.marginBottom.get()
                || alpha.get() != that.alpha.get()
                || subtitleStyle.get() != that.subtitleStyle.get()
                || !imageDescription.equals(that.imageDescription)
                || placeholder.get() != that.placeholder.get()
                || spacing.get() != that.spacing.get()
                || !extraText.equals(that.extraText)
                || extraTextStyle.get() != that.extraTextStyle.get()
                || extraTextColor.get() != that.extraTextColor.get()
                || background != that.background
                || !extraDescription.equals(that.extraDescription)
                || secondaryColor.get() != that.secondaryColor.get()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same 21 fields that equals compares into a 31-multiplier chain. Adding a field
        // to one method without the other breaks the rule that equal objects have equal hashes.
        int hash = title != null ? title.hashCode() : 0;

        hash = 31 * hash + (subtitle != null ? subtitle.hashCode() : 0);
        hash = 31 * hash + (titleColor != null ? titleColor.get() : 0);
        hash = 31 * hash + (titleStyle != null ? titleStyle.get() : 0);
        hash = 31 * hash + (gravity != null ? gravity.get() : 0);
        hash = 31 * hash + (subtitleColor != null ? subtitleColor.get() : 0);
        hash = 31 * hash + (marginStart != null ? marginStart.get() : 0);
        hash = 31 * hash + (marginTop != null ? marginTop.get() : 0);
        hash = 31 * hash + (marginEnd != null ? marginEnd.get() : 0);
        hash = 31 * hash + (marginBottom != null ? marginBottom.get() : 0);
        // Float.hashCode works from the float's bit pattern. Alpha 1f and 0.5f therefore
        // contribute different values, rather than both being cut down to an int first.
        hash = 31 * hash + (alpha != null ? Float.hashCode(alpha.get()) : 0);
        hash = 31 * hash + (subtitleStyle != null ? subtitleStyle.get() : 0);
        hash = 31 * hash + (imageDescription != null ? imageDescription.hashCode() : 0);
        hash = 31 * hash + (placeholder != null ? placeholder.get() : 0);
        hash = 31 * hash + (spacing != null ? spacing.get() : 0);
        hash = 31 * hash + (extraText != null ? extraText.hashCode() : 0);
        hash = 31 * hash + (extraTextColor != null ? extraTextColor.get() : 0);
        hash = 31 * hash + (extraTextStyle != null ? extraTextStyle.get() : 0);
        hash = 31 * hash + (background != null ? background.hashCode() : 0);
        hash = 31 * hash + (extraDescription != null ? extraDescription.hashCode() : 0);
        hash = 31 * hash + (secondaryColor != null ? secondaryColor.get() : 0);

        return hash;
    }

    public ObservableInt getMarginTop() {
        return marginTop;
    }

    public Drawable getStartIcon() {
        return startIcon;
    }

    public Drawable getEndIcon() {
        return endIcon;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_title_subtitle_image_label;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    /**
     * Fluent builder in which each setter stores a raw value or a resource id and returns this.
     * Dimensions are converted to pixels right away, while colors and drawables wait for the
     * model's constructor. build() can be called more than once, and each call loads its own
     * colors and drawables.
     */
    public static class Builder {
        private View.OnClickListener actionClickListener;
        protected final Context context;

        private SpannableString subtitle;
        private SpannableString title;
        private String imageDescription;
        private SpannableString extraText;
        private String extraDescription;

        /**
         * Color and style fields hold resource ids, not resolved values. The defaults here and in
         * the constructor let every getColor call succeed without any setter being used.
         */
        private int subtitleColor = R.color.secondary_text;
        private int titleColor = R.color.primary_text;
        private int titleStyle = R.style.QPrimaryText;
        private int extraTextStyle;
        private int gravity = Gravity.START;
        private int marginStart;
        private int marginTop;
        private int marginEnd;
        private int marginBottom;
        private int subtitleStyle = R.style.QSecondaryTextSmall;
        private int spacing;
        private float alpha = 1f;
        /**
         * 0 means "not set" for all three icon ids, and the model's constructor checks for it to
         * skip loading.
         */
        private int iconRes = 0;
        private int startIconRes = 0;
        private int endIconRes = 0;
        private int extraTextColor;
        /**
         * Defaults to the transparent color id, which the model treats as no tint.
         */
        private int startIconTint = android.R.color.transparent;
        private Drawable background;
        private int secondaryColor;

        protected View.OnClickListener clickListener;
        private Long id;

        public Builder(Context context) {
            this.context = context;
            // All four margins start at default_margin, converted to whole pixels by
            // getDimensionPixelSize.
            marginStart = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            marginTop = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            marginEnd = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            marginBottom = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            // Empty spannables and an empty extraDescription keep those fields non-null when no
            // setter runs. title has no such default and stays null until setTitle is called.
            subtitle = new SpannableString("");
            // Spacing defaults to default_margin_zero in pixels and takes effect only when a start
            // icon is set.
            spacing = context.getResources().getDimensionPixelSize(R.dimen.default_margin_zero);
            extraText = new SpannableString("");
            extraDescription = "";
            extraTextColor = R.color.secondary_text;
            extraTextStyle = R.style.QPrimaryText;
            secondaryColor = R.color.secondary_text;
        }

        public TitleSubtitleImageLabelViewModel2 build() {
            return new TitleSubtitleImageLabelViewModel2(this);
        }

        public Builder setId(Long id) {
            this.id = id;
            return this;
        }

        public Builder setStartIconRes(int startIconRes) {
            this.startIconRes = startIconRes;
            return this;
        }

        public Builder setEndIconRes(int endIconRes) {
            this.endIconRes = endIconRes;
            return this;
        }

        public Builder setSpacingRes(int spacing) {
            // The argument is a dimension resource id, not a pixel count. It is converted to
            // pixels here using the builder's context.
            this.spacing = context.getResources().getDimensionPixelSize(spacing);
            return this;
        }

        public Builder setImageDescription(String imageDescription) {
            this.imageDescription = imageDescription;
            return this;
        }

        public Builder setIconRes(@DrawableRes int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        /**
         * Keeps the given SpannableString itself, spans included, whereas the String overload
         * below wraps plain text with no spans.
         */
        public Builder setExtraText(SpannableString extraText) {
            this.extraText = extraText;
            return this;
        }

        public Builder setExtraText(String extraText) {
            this.extraText = new SpannableString(extraText);
            return this;
        }

        public Builder setExtraTextColor(@ColorRes int extraTextColor) {
            this.extraTextColor = extraTextColor;
            return this;
        }

        /**
         * Null is accepted and passed straight through to the model's clickListener.
         */
        public Builder setClickListener(@Nullable View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            // The String is wrapped in a new SpannableString, so the model's ObservableSpannable
            // always receives that type.
            this.subtitle = new SpannableString(subtitle);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = new SpannableString(title);
            return this;
        }

        /**
         * Takes a color resource id, which is resolved only when build() runs. An invalid id
         * therefore fails there, not here.
         */
        public Builder setTitleColor(@ColorRes int titleColor) {
            this.titleColor = titleColor;
            return this;
        }


        public Builder setTitleStyle(@StyleRes int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }
    }
}

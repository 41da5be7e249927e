/*
 * Describes a list row with a title, a subtitle and an end text, each with its own color and
 * style, plus a text size, a gravity, four margins and two trailing margins, built through a
 * nested builder. The builder keeps color and style ids as they are, but converts margin dimension
 * ids to pixels as each setter runs. Its build method hands the builder to the protected
 * constructor. That constructor resolves the three color ids to color ints with the builder's
 * context and copies everything into observable fields. Equality and hashing cover seventeen
 * displayed values but leave out the item id and both click listeners.
 */
package app.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.soltevio.model.BindableListItem;

public class TitleSubtitleLabelViewModel extends BindableListItem {
    private final ObservableSpannable title = new ObservableSpannable();
    private final ObservableSpannable subtitle = new ObservableSpannable();
    private final ObservableInt titleColor = new ObservableInt();
    private final ObservableInt subtitleColor = new ObservableInt();
    private final ObservableInt startMargin = new ObservableInt();
    private final ObservableInt endMargin = new ObservableInt();
    private final ObservableInt topMargin = new ObservableInt();
    private final ObservableInt bottomMargin = new ObservableInt();
    private final ObservableInt titleStyle = new ObservableInt();
    private final ObservableInt gravity = new ObservableInt();
    private final ObservableInt subtitleStyle = new ObservableInt();
    private final ObservableFloat textSize = new ObservableFloat();
    /**
     * Settings for the end text, a third text that has its own color, style and pair of trailing
     * margins.
     */
    private final ObservableSpannable endText = new ObservableSpannable();
    private final ObservableInt endTextColor = new ObservableInt();
    private final ObservableInt endTextStyle = new ObservableInt();
    private final ObservableInt trailingEndMargin = new ObservableInt();
    private final ObservableInt trailingStartMargin = new ObservableInt();
    private final Long itemId;
    protected View.OnClickListener clickListener;
    /**
     * A second listener, copied from the builder and exposed separately from clickListener.
     * Neither listener takes part in equals or hashCode.
     */
    private final View.OnClickListener secondaryClickListener;

    /**
     * Colors arrive as resource ids and are resolved here with the builder's context, so each id
     * must name a color resource. Margins arrive already in pixels, and styles stay as ids.
     */
    protected TitleSubtitleLabelViewModel(final TitleSubtitleLabelBuilder builder) {
        itemId = builder.itemId;
        title.set(builder.title);
        subtitle.set(builder.subtitle);
        titleColor.set(ContextCompat.getColor(builder.context, builder.titleColor));
        subtitleColor.set(ContextCompat.getColor(builder.context, builder.subtitleColor));
        textSize.set(builder.textSize);
        titleStyle.set(builder.titleStyle);
        gravity.set(builder.gravity);
        subtitleStyle.set(builder.subtitleStyle);
        clickListener = builder.clickListener;
        startMargin.set(builder.startMargin);
        endMargin.set(builder.endMargin);
        topMargin.set(builder.topMargin);
        bottomMargin.set(builder.bottomMargin);
        secondaryClickListener = builder.secondaryClickListener;
        endText.set(builder.endText);
        endTextColor.set(ContextCompat.getColor(builder.context, builder.endTextColor));
        endTextStyle.set(builder.endTextStyle);
        trailingStartMargin.set(builder.trailingStartMargin);
        trailingEndMargin.set(builder.trailingEndMargin);

    }

    public View.OnClickListener getSecondaryClickListener() {
        return secondaryClickListener;
    }

    public ObservableInt getEndTextStyle() {
        return endTextStyle;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public ObservableInt getTrailingEndMargin() {
        return trailingEndMargin;
    }

    public ObservableInt getTrailingStartMargin() {
        return trailingStartMargin;
    }

    public ObservableSpannable getSubtitle() {
        return subtitle;
    }

    public ObservableInt getSubtitleColor() {
        return subtitleColor;
    }

    public ObservableInt getSubtitleStyle() {
        return subtitleStyle;
    }

    public ObservableSpannable getTitle() {
        return title;
    }

    public ObservableInt getTitleColor() {
        return titleColor;
    }

    public ObservableFloat getTextSize() {
        return textSize;
    }

    public ObservableInt getTitleStyle() {
        return titleStyle;
    }

    public ObservableInt getStartMargin() {
        return startMargin;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Besides an exact class match, the base class's equals must also return true before any
        // field is compared.
        if (!super.equals(o)) {
            return false;
        }

        final TitleSubtitleLabelViewModel that = (TitleSubtitleLabelViewModel) o;

        // Floats are compared with ==, so text sizes must match exactly. The item id and the
        // listeners are ignored.
        return title.equals(that.title) && subtitle.equals(that.subtitle) && titleColor.get() == that.titleColor.get() && titleStyle.get() == that.titleStyle.get() && gravity.get() == that.gravity.get() && subtitleColor.get() == that.subtitleColor.get() && startMargin.get() == that.startMargin.get() && endMargin.get() == that.endMargin.get() && topMargin.get() == that.topMargin.get() && bottomMargin.get() == that.bottomMargin.get() && textSize.get() == that.textSize.get() && subtitleStyle.get() == that.subtitleStyle.get() && endText.equals(that.endText) && endTextColor.get() == that.endTextColor.get() && endTextStyle.get() == that.endTextStyle.get() && trailingStartMargin.get() == that.trailingStartMargin.get() && trailingEndMargin.get() == that.trailingEndMargin.get();
    }

    @Override
    public int hashCode() {
        // Combines the same seventeen values that equals checks, folding each one in as result =
        // 31 * result + value. For example, a title hash of 1 and a subtitle hash of 2 give 31 * 1
        // + 2 = 33 before the colors are added. Every field is created at its declaration, so each
        // term takes the field's value.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (titleColor != null ? titleColor.get() : 0);
        result = 31 * result + (titleStyle != null ? titleStyle.get() : 0);
        result = 31 * result + (gravity != null ? gravity.get() : 0);
        result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
        result = 31 * result + (startMargin != null ? startMargin.get() : 0);
        result = 31 * result + (endMargin != null ? endMargin.get() : 0);
        result = 31 * result + (topMargin != null ? topMargin.get() : 0);
        result = 31 * result + (bottomMargin != null ? bottomMargin.get() : 0);
        // Float.hashCode hashes the bit pattern of the text size.
        result = 31 * result + (textSize != null ? Float.hashCode(textSize.get()) : 0);
        result = 31 * result + (subtitleStyle != null ? subtitleStyle.get() : 0);
        result = 31 * result + (endText != null ? endText.hashCode() : 0);
        result = 31 * result + (endTextColor != null ? endTextColor.get() : 0);
        result = 31 * result + (endTextStyle != null ? endTextStyle.get() : 0);
        result = 31 * result + (trailingStartMargin != null ? trailingStartMargin.get() : 0);
        result = 31 * result + (trailingEndMargin != null ? trailingEndMargin.get() : 0);
        return result;
    }

    public ObservableInt getEndMargin() {
        return endMargin;
    }

    public ObservableSpannable getEndText() {
        return endText;
    }

    public ObservableInt getEndTextColor() {
        return endTextColor;
    }

    @Override
    public int bindingVariableId() {
        // Returns 11 rather than the 12 that the other view models in this package return.
        return 11;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_title_subtitle_label;
    }

    /**
     * Holds ids and pixel values until build. One builder can produce several view models, and
     * each one reads the builder's current values.
     */
    public static class TitleSubtitleLabelBuilder {
        protected Context context;
        private Long itemId;
        private SpannableString title;
        private SpannableString subtitle;
        private int titleColor;
        private int subtitleColor;
        private int startMargin;
        private int endMargin;
        private int topMargin;
        private int bottomMargin;
        private int titleStyle;
        private int gravity;
        private int subtitleStyle;
        private float textSize;
        protected View.OnClickListener clickListener;
        private View.OnClickListener secondaryClickListener;
        private SpannableString endText;
        private int endTextColor;
        private int endTextStyle;
        private int trailingStartMargin;
        private int trailingEndMargin;

        /**
         * Colors and styles are stored as resource ids and are resolved only in the view model's
         * constructor. All six margins start at default_margin, converted to pixels.
         */
        public TitleSubtitleLabelBuilder(final Context context) {
            // titleColor, subtitleColor, endTextColor, topMargin, bottomMargin and gravity are
            // assigned only in this constructor, so every built row uses these defaults for them.
            this.titleColor = R.color.primary_text;
            this.subtitleColor = R.color.secondary_text;
            this.titleStyle = R.style.QPrimaryText;
            this.gravity = Gravity.START;
            this.subtitleStyle = R.style.QSecondaryTextSmall;
            this.textSize = 1.0f;

            this.context = context;

            this.startMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.endMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.topMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            // Subtitle and end text start as empty spannables, so a row built without them still
            // holds non-null text. The title has no default and stays null until setTitle is
            // called.
            this.subtitle = new SpannableString("");
            this.endText = new SpannableString("");
            this.endTextColor = R.color.secondary_text;
            this.endTextStyle = R.style.QPrimaryText;
            this.trailingStartMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.trailingEndMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);

        }

        /**
         * Takes a style resource id, which is stored unchanged and passed straight to the view
         * model.
         */
        public TitleSubtitleLabelBuilder setSubtitleStyle(final int subtitleStyle) {
            this.subtitleStyle = subtitleStyle;
            return this;
        }

        /**
         * Wraps the string in a new SpannableString, so the title carries no spans.
         */
        public TitleSubtitleLabelBuilder setTitle(final String title) {
            this.title = new SpannableString(title);
            return this;
        }

        public TitleSubtitleLabelBuilder setTextSize(final float textSize) {
            this.textSize = textSize;
            return this;
        }

        public TitleSubtitleLabelBuilder setTitleStyle(final int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

        /**
         * A value of 0 means no margin and is stored as 0 pixels without a lookup. Any other value
         * is read as a dimension id; for example, R.dimen.default_margin becomes its pixel size
         * for the current density.
         */
        public TitleSubtitleLabelBuilder setStartMargin(final int startMargin) {
            this.startMargin = startMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(startMargin);
            return this;
        }

        public TitleSubtitleLabelBuilder setEndMargin(final int endMargin) {
            this.endMargin = endMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(endMargin);
            return this;
        }

        public TitleSubtitleLabelViewModel build() {
            return new TitleSubtitleLabelViewModel(this);
        }

        /**
         * Applies the same 0 shortcut as the other margin setters, here to the trailing end
         * margin.
         */
        public TitleSubtitleLabelBuilder setTrailingEndMargin(final int trailingEndMargin) {
            this.trailingEndMargin = trailingEndMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(trailingEndMargin);
            return this;
        }

        /**
         * Replaces the empty default end text with plain, unstyled text.
         */
        public TitleSubtitleLabelBuilder setEndText(final String endText) {
            this.endText = new SpannableString(endText);
            return this;
        }

        public TitleSubtitleLabelBuilder setEndTextStyle(final int endTextStyle) {
            this.endTextStyle = endTextStyle;
            return this;
        }

        /**
         * Applies the same 0 shortcut to the trailing start margin. Any other value is converted
         * to pixels immediately.
         */
        public TitleSubtitleLabelBuilder setTrailingStartMargin(final int trailingStartMargin) {
            this.trailingStartMargin = trailingStartMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(trailingStartMargin);
            return this;
        }

        /**
         * Replaces the empty default subtitle, wrapping the string without spans.
         */
        public TitleSubtitleLabelBuilder setSubtitle(final String subtitle) {
            this.subtitle = new SpannableString(subtitle);
            return this;
        }
    }
}

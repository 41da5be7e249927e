/*
 * Describes a list row with a title and a subtitle, each with its own color and style, plus a text
 * size, a gravity, four margins and an optional click listener, assembled through a nested
 * builder. Setters resolve string and dimension ids immediately but keep color ids. The protected
 * constructor resolves those color ids to color ints with the builder's context, then copies
 * everything into observable fields for data binding. Equality and hashing cover the twelve
 * displayed values and leave out the item id and the click listener.
 */
package app.viewmodel;

import android.content.Context;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.soltevio.model.BindableListItem;

public class TitleSubtitleViewModel extends BindableListItem {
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
    private final Long itemId;
    protected View.OnClickListener clickListener;

    /**
     * Each color id is looked up here, so it must name a color resource the builder's context can
     * resolve. Margins arrive already in pixels, and styles are kept as ids.
     */
    protected TitleSubtitleViewModel(final TitleSubtitleBuilder builder) {
        itemId = builder.itemId;
        // The title is null unless one of the setTitle overloads was called.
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
    }

    public ObservableInt getBottomMargin() {
        return bottomMargin;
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

    public ObservableInt getGravity() {
        return gravity;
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
        // The getClass check means a subclass instance never equals a plain
        // TitleSubtitleViewModel, and the reverse also holds.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final TitleSubtitleViewModel that = (TitleSubtitleViewModel) o;

        // Floats are compared with ==, so text sizes of 1.0f and 1.01f differ. The click listener
        // does not count, so rows that differ only in their handler are equal.
        return title.equals(that.title) && subtitle.equals(that.subtitle) && titleColor.get() == that.titleColor.get() && titleStyle.get() == that.titleStyle.get() && gravity.get() == that.gravity.get() && subtitleColor.get() == that.subtitleColor.get() && startMargin.get() == that.startMargin.get() && endMargin.get() == that.endMargin.get() && topMargin.get() == that.topMargin.get() && bottomMargin.get() == that.bottomMargin.get() && textSize.get() == that.textSize.get() && subtitleStyle.get() == that.subtitleStyle.get();
    }

    @Override
    public int hashCode() {
        // Folds the twelve compared values together with the 31 multiplier. For example, a title
        // hash of 1 and a subtitle hash of 0 give a running result of 31 * 1 + 0 = 31 before
        // titleColor is added. Every field is created at its declaration, so each term takes the
        // field's value.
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
        result = 31 * result + (textSize != null ? Float.hashCode(textSize.get()) : 0);
        result = 31 * result + (subtitleStyle != null ? subtitleStyle.get() : 0);
        return result;
    }

    public ObservableInt getEndMargin() {
        return endMargin;
    }

    public ObservableInt getTopMargin() {
        return topMargin;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_title_subtitle;
    }

    /**
     * String and dimension ids are turned into text and pixels as each setter runs. Color ids are
     * kept as they are for the view model's constructor to resolve.
     */
    public static class TitleSubtitleBuilder {
        protected final Context context;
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

        /**
         * Defaults are the primary and secondary text colors, start gravity, a 1.0f text size,
         * default_margin on all four sides and an empty subtitle. The title has no default and
         * stays null until a setTitle overload runs.
         */
        public TitleSubtitleBuilder(final Context context) {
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
            this.subtitle = new SpannableString("");

        }

        /**
         * Stores the color resource id, not a color int. The lookup happens in the view model's
         * constructor, so an unknown id fails at build time rather than here.
         */
        public TitleSubtitleBuilder setTitleColor(@ColorRes final int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public TitleSubtitleBuilder setTitleStyle(final int titleStyle) {
            this.titleStyle = titleStyle;
            return this;
        }

        public TitleSubtitleBuilder setGravity(final int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * A value of 0 means a zero margin and skips the lookup. Any other value is a dimension id
         * converted to pixels now; for example, setStartMargin(0) stores 0, while
         * R.dimen.default_margin stores that dimension's pixel size.
         */
        public TitleSubtitleBuilder setStartMargin(final int startMargin) {
            this.startMargin = startMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(startMargin);
            return this;
        }

        public TitleSubtitleBuilder setEndMargin(final int endMargin) {
            this.endMargin = endMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(endMargin);
            return this;
        }

        /**
         * Follows the same 0 rule. The value it replaces is default_margin.
         */
        public TitleSubtitleBuilder setTopMargin(final int topMargin) {
            this.topMargin = topMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(topMargin);
            return this;
        }

        public TitleSubtitleBuilder setBottomMargin(final int bottomMargin) {
            this.bottomMargin = bottomMargin == 0 ? 0 : context.getResources().getDimensionPixelSize(bottomMargin);
            return this;
        }

        /**
         * Each call makes a new view model, and the int and float values are copied into its own
         * observable fields.
         */
        public TitleSubtitleViewModel build() {
            return new TitleSubtitleViewModel(this);
        }

        /**
         * The listener is kept as given and returned by getClickListener. It takes no part in
         * equality.
         */
        public TitleSubtitleBuilder setClickListener(final View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Resolves the string resource immediately and replaces the empty default subtitle.
         */
        public TitleSubtitleBuilder setSubtitle(@StringRes final int subtitle) {
            this.subtitle = new SpannableString(context.getString(subtitle));
            return this;
        }

        public TitleSubtitleBuilder setSubtitle(final String subtitle) {
            this.subtitle = new SpannableString(subtitle);
            return this;
        }

        public TitleSubtitleBuilder setSubtitleColor(@ColorRes final int subtitleColor) {
            this.subtitleColor = subtitleColor;
            return this;
        }

        public TitleSubtitleBuilder setTitle(@StringRes final int title) {
            this.title = new SpannableString(context.getString(title));
            return this;
        }

        /**
         * Keeps the given SpannableString itself, so any spans on it are preserved. The String and
         * resource overloads produce plain text.
         */
        public TitleSubtitleBuilder setTitle(final SpannableString title) {
            this.title = title;
            return this;
        }

        public TitleSubtitleBuilder setTitle(final String title) {
            this.title = new SpannableString(title);
            return this;
        }
    }
}

/*
 * Describes a header row of text with a gravity and four margins, assembled through a nested
 * builder. The builder resolves string and dimension resource ids into a string and pixel sizes as
 * each setter is called. Its build method then passes the builder to the protected constructor,
 * which copies those values. In the view model the margins become observable ints, while the text
 * and gravity stay plain fields. Equality and hashing use the text, the gravity and all four
 * margins.
 */
package app.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

import java.util.Objects;

/**
 * ViewModel for text view headers
 */
public class TextViewHeaderViewModel extends BindableListItem {
    /**
     * The margins hold pixel sizes that the builder has already resolved.
     */
    private final ObservableInt topMargin = new ObservableInt();
    private final ObservableInt bottomMargin = new ObservableInt();
    private final ObservableInt startMargin = new ObservableInt();
    private final ObservableInt endMargin = new ObservableInt();
    private final String text;
    private final int gravity;
    protected View.OnClickListener clickListener;

    /**
     * Copies each builder value. The margins are already pixel sizes, so no resource lookup
     * happens here.
     */
    protected TextViewHeaderViewModel(final TextViewHeaderBuilder builder) {
        text = builder.text;
        gravity = builder.gravity;
        topMargin.set(builder.topMargin);
        bottomMargin.set(builder.bottomMargin);
        startMargin.set(builder.startMargin);
        endMargin.set(builder.endMargin);
        this.clickListener = builder.clickListener;
    }

    public ObservableInt getStartMargin() {
        return startMargin;
    }

    public String getText() {
        return text;
    }

    public ObservableInt getTopMargin() {
        return topMargin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can equal a plain header when its text, gravity
        // and four margins match.
        if (!(o instanceof TextViewHeaderViewModel)) return false;
        final TextViewHeaderViewModel that = (TextViewHeaderViewModel) o;
        return text.equals(that.text) && gravity == that.gravity && topMargin.get() == that.topMargin.get() && bottomMargin.get() == that.bottomMargin.get() && startMargin.get() == that.startMargin.get() && endMargin.get() == that.endMargin.get();
    }

    @Override
    public int hashCode() {
        // Hashes the same six values that equals compares, so equal headers get equal hash codes.
        return Objects.hash(text, topMargin.get(), bottomMargin.get(), startMargin.get(), endMargin.get(), gravity);
    }

    public ObservableInt getBottomMargin() {
        return bottomMargin;
    }

    public ObservableInt getEndMargin() {
        return endMargin;
    }

    public int getGravity() {
        return gravity;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_textview_header;
    }

    /**
     * Collects header settings and resolves each resource id against the context when its setter
     * is called, not at build time.
     */
    public static class TextViewHeaderBuilder {
        protected final Context context;
        private String text;
        private int gravity;
        private int startMargin;
        private int endMargin;
        private int topMargin;
        private int bottomMargin;
        protected View.OnClickListener clickListener;

        public TextViewHeaderBuilder(final Context context) {
            this.context = context;
            this.gravity = android.view.Gravity.START;
            // Start and end keep default_margin. Gravity, top and bottom are overwritten just
            // below, so a header built with no setters is centered and uses header_margin_top and
            // header_margin_bottom.
            this.topMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.startMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            this.endMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
            setGravity(Gravity.CENTER);
            setTopMargin(R.dimen.header_margin_top);
            setBottomMargin(R.dimen.header_margin_bottom);
        }

        /**
         * Takes a dimension resource id and stores its pixel size. There is no 0 shortcut here,
         * unlike the TitleSubtitle builders, so the id must name a real dimension.
         */
        public TextViewHeaderBuilder setBottomMargin(@DimenRes int bottomMargin) {
            this.bottomMargin = context.getResources().getDimensionPixelSize(bottomMargin);
            return this;
        }

        /**
         * Each call creates a new view model from the builder's current values, so one builder can
         * produce several headers.
         */
        public TextViewHeaderViewModel build() {
            return new TextViewHeaderViewModel(this);
        }

        public TextViewHeaderBuilder setEndMargin(@DimenRes int endMargin) {
            this.endMargin = context.getResources().getDimensionPixelSize(endMargin);
            return this;
        }

        /**
         * Stores the gravity as given, for example Gravity.START or Gravity.CENTER, with no
         * resource lookup.
         */
        public TextViewHeaderBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public TextViewHeaderBuilder setStartMargin(@DimenRes int startMargin) {
            this.startMargin = context.getResources().getDimensionPixelSize(startMargin);
            return this;
        }

        /**
         * Resolves the string now. The text stays null unless this setter is called.
         */
        public TextViewHeaderBuilder setText(@StringRes int text) {
            this.text = context.getString(text);
            return this;
        }

        public TextViewHeaderBuilder setTopMargin(@DimenRes int topMargin) {
            this.topMargin = context.getResources().getDimensionPixelSize(topMargin);
            return this;
        }

    }
}

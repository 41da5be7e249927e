/*
 * Builds a radio-style list row with the same title, subtitle, styling, margin and text-or-image
 * setup as TitleSubtitleImageViewModel, plus an observable checked state and an enabled flag. The
 * Builder gathers resource ids, pixel margins and flags; build() hands it to the constructor,
 * which resolves colors and drawables. Only for an enabled item, the constructor wraps the
 * builder's click listener so that a click first flips checked. Callers can also set checked
 * directly with setSelected, or replace the listener, which drops the toggling. Equality and
 * hashing include checked, so every toggle changes both.
 */
package app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.goals4.DrawableTinter;
import app.soltevio.model.BindableListItem;

public class TitleSubtitleRadioViewModel extends BindableListItem {

	private final ObservableSpannable title = new ObservableSpannable();
	private final ObservableSpannable subtitle = new ObservableSpannable();
	private final ObservableInt primaryTextColor = new ObservableInt();
	private final ObservableInt secondaryTextColor = new ObservableInt();
	private final ObservableInt marginStart = new ObservableInt();
	private final ObservableInt marginTop = new ObservableInt();
	private final ObservableInt marginEnd = new ObservableInt();
	private final ObservableInt marginBottom = new ObservableInt();
	private final ObservableInt primaryTextStyle = new ObservableInt();
	private final ObservableInt gravity = new ObservableInt();
	private final ObservableInt secondaryTextStyle = new ObservableInt();
	private final ObservableFloat textSize = new ObservableFloat();
	private final ObservableString text = new ObservableString();

	private Drawable icon;
	private Drawable image;
	private Drawable secondaryImage;
	private final ObservableInt marginBottomExtra = new ObservableInt();
	/**
	 * No step assigns it, so it holds 0, yet it is compared in equals and hashed.
	 */
	private final ObservableInt subtitleVisible = new ObservableInt();

	protected View.OnClickListener clickListener;
	private final ObservableBoolean checked = new ObservableBoolean();
	private final ObservableBoolean enabled = new ObservableBoolean();
	private final Long id;

	protected TitleSubtitleRadioViewModel(Builder builder) {
		// enabled comes from Builder.setChecked, and checked comes from Builder.setSelected.
		enabled.set(builder.enabled);
		checked.set(builder.selected);
		id = builder.id;
		title.set(builder.styledTitle);
		subtitle.set(builder.subtitle);
		primaryTextColor.set(ContextCompat.getColor(builder.context, builder.primaryTextColor));
		secondaryTextColor.set(ContextCompat.getColor(builder.context, builder.secondaryTextColor));
		textSize.set(builder.textSize);
		marginTop.set(builder.marginTop);
		marginEnd.set(builder.marginEnd);
		marginBottom.set(builder.marginBottom);
		clickListener = builder.clickListener;
		marginStart.set(builder.marginStart);
		primaryTextStyle.set(builder.primaryTextStyle);
		secondaryTextStyle.set(builder.secondaryTextStyle);
		gravity.set(builder.gravity);
		// imageRes chooses the content: 0 gives the text and an optional icon; a positive id gives
		// the image, tinted unless tintColor is transparent, plus the extra bottom margin and an
		// optional secondary image; a negative id loads none of these.
		if (builder.imageRes == 0) {
			text.set(builder.text);
			if (builder.iconRes != 0) {
				icon = ContextCompat.getDrawable(builder.context, builder.iconRes);
			}
		} else if (builder.imageRes > 0) {
			if (builder.tintColor == android.R.color.transparent) {
				image = ContextCompat.getDrawable(builder.context, builder.imageRes);
			} else {
				image = DrawableTinter.tintDrawable(builder.context, ContextCompat.getDrawable(builder.context, builder.imageRes), builder.tintColor);
			}
			marginBottomExtra.set(builder.marginBottomExtra);

			if (builder.secondaryImageRes != 0) {
				secondaryImage = ContextCompat.getDrawable(builder.context, builder.secondaryImageRes);
			}
		}
		// A disabled item keeps the builder's listener unwrapped, so its clicks never change
		// checked; with the Builder default enabled=false, this is the path taken unless
		// setChecked(true) was called.
		if (!enabled.get()) return;
		// When enabled, a click toggles the checked state before reaching the builder's listener
		this.clickListener = v -> toggleAndClick(builder, v);
	}

	/**
	 * Flips checked before forwarding, so the builder's listener already sees the new value, e.g.
	 * false becomes true and then onClick runs; with no listener, only the flip happens.
	 */
	private void toggleAndClick(Builder builder, View v) {
		checked.set(!this.checked.get());
		if (builder.clickListener != null) {
			builder.clickListener.onClick(v);
		}
	}

	public Drawable getImage() {
		return image;
	}

	public ObservableString getText() {
		return text;
	}

	public Drawable getIcon() {
		return icon;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public ObservableBoolean getChecked() {
		return checked;
	}

	public ObservableSpannable getSubtitle() {
		return subtitle;
	}

	public ObservableInt getSecondaryTextColor() {
		return secondaryTextColor;
	}

	public ObservableSpannable getTitle() {
		return title;
	}

	public ObservableInt getPrimaryTextColor() {
		return primaryTextColor;
	}

	public ObservableInt getPrimaryTextStyle() {
		return primaryTextStyle;
	}

	public ObservableInt getMarginStart() {
		return marginStart;
	}

	/**
	 * GONE only when text reports empty and no icon was loaded.
	 */
	public int getIconVisibility() {
		return text.isEmpty() && icon == null ? View.GONE : View.VISIBLE;
	}

	/**
	 * VISIBLE as soon as either the image or the secondary image was loaded.
	 */
	public int getImageVisibility() {
		return image == null && secondaryImage == null ? View.GONE : View.VISIBLE;
	}

	/**
	 * Replaces whichever listener is current, including the toggling wrapper, so after this call
	 * clicks no longer flip checked unless the new listener does it.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Requires the exact runtime class and a passing superclass check, then compares seventeen
	 * values, among them enabled and checked; icon, image, secondaryImage, id and clickListener
	 * are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		final TitleSubtitleRadioViewModel that = (TitleSubtitleRadioViewModel) o;

		return
				this.title.equals(that.title) &&
						this.subtitle.equals(that.subtitle) &&
						this.primaryTextColor.get() == that.primaryTextColor.get() &&
						this.primaryTextStyle.get() == that.primaryTextStyle.get() &&
						this.gravity.get() == that.gravity.get() &&
						this.secondaryTextColor.get() == that.secondaryTextColor.get() &&
						this.marginStart.get() == that.marginStart.get() &&
						this.marginTop.get() == that.marginTop.get() &&
						this.marginEnd.get() == that.marginEnd.get() &&
						this.marginBottom.get() == that.marginBottom.get() &&
						this.textSize.get() == that.textSize.get() &&
						this.secondaryTextStyle.get() == that.secondaryTextStyle.get() &&
						this.text.equals(that.text) &&
						this.subtitleVisible.get() == that.subtitleVisible.get() &&
						this.marginBottomExtra.get() == that.marginBottomExtra.get() &&
						this.enabled.get() == that.enabled.get() &&
						this.checked.get() == that.checked.get();
	}

	/**
	 * Hashes the same seventeen values with the multiplier 31; checked and enabled come in the
	 * reverse order from equals, which still matches it because the set of values is the same.
	 * Because checked is included, each toggle changes the hash.
	 */
	@Override
	public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
		result = 31 * result + (primaryTextColor != null ? primaryTextColor.get() : 0);
		result = 31 * result + (primaryTextStyle != null ? primaryTextStyle.get() : 0);
		result = 31 * result + (gravity != null ? gravity.get() : 0);
		result = 31 * result + (secondaryTextColor != null ? secondaryTextColor.get() : 0);
		result = 31 * result + (marginStart != null ? marginStart.get() : 0);
		result = 31 * result + (marginTop != null ? marginTop.get() : 0);
		result = 31 * result + (marginEnd != null ? marginEnd.get() : 0);
		result = 31 * result + (marginBottom != null ? marginBottom.get() : 0);
		result = 31 * result + (textSize != null ? Float.hashCode(textSize.get()) : 0);
		result = 31 * result + (secondaryTextStyle != null ? secondaryTextStyle.get() : 0);
		result = 31 * result + (text != null ? text.hashCode() : 0);
		result = 31 * result + (subtitleVisible != null ? subtitleVisible.get() : 0);
		result = 31 * result + (marginBottomExtra != null ? marginBottomExtra.get() : 0);
		result = 31 * result + (checked != null ? Boolean.hashCode(checked.get()) : 0);
		result = 31 * result + (enabled != null ? Boolean.hashCode(enabled.get()) : 0);
		return result;
	}

	/**
	 * Sets checked without running any listener.
	 */
	public void setSelected(boolean selected) {
		this.checked.set(selected);
	}

	public ObservableInt getMarginTop() {
		return marginTop;
	}

	public ObservableInt getMarginBottom() {
		return marginBottom;
	}

	public ObservableBoolean getEnabled() {
		return enabled;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_title_subtitle_image_radio_button;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}

	public static class Builder {
		protected Context context;
		private SpannableString subtitle;
		private SpannableString styledTitle;
		private int primaryTextColor = R.color.primary_text;
		private int secondaryTextColor = R.color.secondary_text;
		private int marginStart;
		private int marginTop;
		private int marginEnd;
		private int marginBottom;
		private int primaryTextStyle = R.style.QPrimaryText;
		private int gravity = Gravity.START;
		private int secondaryTextStyle = R.style.QSecondaryTextSmall;
		private float textSize = 1.0f;
		private int iconRes = 0;
		private int imageRes = 0;
		private int secondaryImageRes = 0;
		private int marginBottomExtra;
		private int tintColor = android.R.color.transparent;
		private String text;
		protected View.OnClickListener clickListener;
		private Long id;
		/**
		 * Defaults to false, which leaves the built item's clicks non-toggling.
		 */
		protected boolean enabled;
		protected boolean selected;

		/**
		 * Resolves the four margins to default_margin and marginBottomExtra to default_margin_zero
		 * in pixels, and starts subtitle empty; styledTitle stays null until one of the title
		 * setters runs.
		 */
		public Builder(Context context) {
			this.context = context;
			marginStart = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			marginTop = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			marginEnd = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			marginBottom = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.subtitle = new SpannableString("");
			marginBottomExtra = context.getResources().getDimensionPixelSize(R.dimen.default_margin_zero);
		}

		/**
		 * Despite the parameter name, takes literal text; it writes the same styledTitle field as
		 * setStyledTitle, so the later of the two calls wins.
		 */
		public Builder setTitle(String titleRes) {
			this.styledTitle = new SpannableString(titleRes);
			return this;
		}

		public Builder setPrimaryTextColor(int color) {
			this.primaryTextColor = color;
			return this;
		}

		public Builder setPrimaryTextStyle(int style) {
			this.primaryTextStyle = style;
			return this;
		}


		/**
		 * Takes a dimension resource id and stores its pixel size, while 0 is kept as zero pixels
		 * without a lookup; e.g. setMarginStart(0) gives 0 and
		 * setMarginStart(R.dimen.default_margin) gives that dimension's pixel size.
		 */
		public Builder setMarginStart(int marginStart) {
			this.marginStart = marginStart == 0 ? 0 : context.getResources().getDimensionPixelSize(marginStart);
			return this;
		}

		/**
		 * Follows the same resource-or-zero rule as setMarginStart.
		 */
		public Builder setMarginTop(int marginTop) {
			this.marginTop = marginTop == 0 ? 0 : context.getResources().getDimensionPixelSize(marginTop);
			return this;
		}

		public TitleSubtitleRadioViewModel build() {
			return new TitleSubtitleRadioViewModel(this);
		}

		/**
		 * Sets enabled, not the checked state; the initial checked value comes from setSelected.
		 */
		public Builder setChecked(boolean checked) {
			this.enabled = checked;
			return this;
		}

		public Builder setText(String text) {
			this.text = text;
			return this;
		}

		public Builder setSelected(boolean selected) {
			this.selected = selected;
			return this;
		}

		/**
		 * Wraps plain text, replacing the empty SpannableString that the builder starts with.
		 */
		public Builder setSubtitle(String subtitle) {
			this.subtitle = new SpannableString(subtitle);
			return this;
		}

		public Builder setStyledTitle(SpannableString titleRes) {
			this.styledTitle = titleRes;
			return this;
		}
	}

}

/*
 * Builds a list row with a title, subtitle, colors, styles and margins, plus either text with an
 * optional icon or an image with an optional secondary image. A Builder collects resource ids and
 * pixel sizes, then build() passes it to the constructor, which resolves color and drawable
 * resources once against the builder's Context and copies everything into observable holders. The
 * value of imageRes chooses the content: zero means text mode and a positive id means image mode.
 * The visibility getters derive View.GONE or View.VISIBLE from what the constructor loaded.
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
import app.goals4.DrawableTinter;
import app.soltevio.model.BindableListItem;

public class TitleSubtitleImageViewModel extends BindableListItem {

	private final ObservableSpannable title = new ObservableSpannable();
	private final ObservableSpannable subtitle = new ObservableSpannable();
	private final ObservableInt primaryTextColor = new ObservableInt();
	private final ObservableInt secondaryTextColor = new ObservableInt();
	private final ObservableInt primaryTextStyle = new ObservableInt();
	private final ObservableInt secondaryTextStyle = new ObservableInt();
	private final ObservableInt gravity = new ObservableInt();
	private final ObservableInt marginStart = new ObservableInt();
	private final ObservableInt marginTop = new ObservableInt();
	private final ObservableInt marginEnd = new ObservableInt();
	private final ObservableInt marginBottom = new ObservableInt();
	private final ObservableFloat textSize = new ObservableFloat();
	private final ObservableString text = new ObservableString();
	/**
	 * Set only in image mode; otherwise it stays 0.
	 */
	private final ObservableInt marginBottomExtra = new ObservableInt();
	/**
	 * No constructor step sets it, so it keeps the ObservableInt default of 0, yet it still takes
	 * part in equals and hashCode.
	 */
	private final ObservableInt subtitleColor = new ObservableInt();

	private Drawable icon;
	private Drawable image;
	private Drawable secondaryImage;
	/**
	 * Copied from the builder but not compared in equals or hashCode.
	 */
	private final Long id;
	protected View.OnClickListener clickListener;

	protected TitleSubtitleImageViewModel(Builder builder) {
		id = builder.id;
		title.set(builder.title);
		subtitle.set(builder.subtitle);
		// The builder holds color resource ids; getColor turns them into ARGB ints here, so the
		// holders carry resolved colors.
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
		// imageRes picks the mode: 0 loads the text and, if iconRes is nonzero, the icon; a
		// positive id takes the image branch; a negative value matches neither branch, leaving
		// text, icon and image unset.
		if (builder.imageRes == 0) {
			text.set(builder.text);
			if (builder.iconRes != 0) {
				icon = ContextCompat.getDrawable(builder.context, builder.iconRes);
			}
		} else if (builder.imageRes > 0) {
			// A tintColor equal to android.R.color.transparent, which is the builder default,
			// means no tint; any other resource id is handed to DrawableTinter along with the
			// loaded drawable.
			if (builder.tintColor == android.R.color.transparent) {
				image = ContextCompat.getDrawable(builder.context, builder.imageRes);
			} else {
				image = DrawableTinter.tintDrawable(builder.context, ContextCompat.getDrawable(builder.context, builder.imageRes), builder.tintColor);
			}
			// marginBottomExtra is copied only for images, so a text row keeps 0 even if the
			// builder held another value.
			marginBottomExtra.set(builder.marginBottomExtra);
			if (builder.secondaryImageRes != 0) {
				secondaryImage = ContextCompat.getDrawable(builder.context, builder.secondaryImageRes);
			}
		}
	}

	public Drawable getIcon() {
		return icon;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public ObservableSpannable getSubtitle() {
		return subtitle;
	}

	public ObservableInt getSecondaryTextColor() {
		return secondaryTextColor;
	}

	public ObservableInt getSecondaryTextStyle() {
		return secondaryTextStyle;
	}


	public ObservableSpannable getTitle() {
		return title;
	}

	public ObservableInt getPrimaryTextColor() {
		return primaryTextColor;
	}

	public ObservableFloat getTextSize() {
		return textSize;
	}

	public ObservableInt getPrimaryTextStyle() {
		return primaryTextStyle;
	}

	public ObservableInt getMarginStart() {
		return marginStart;
	}
	/**
	 * GONE only when text reports empty and there is no icon; e.g. a text row with text "5" and no
	 * icon is VISIBLE.
	 */
	public int getIconVisibility() {
		return text.isEmpty() && icon == null ? View.GONE : View.VISIBLE;
	}

	/**
	 * VISIBLE if either image was loaded, e.g. image mode with no secondary image still shows.
	 */
	public int getImageVisibility() {
		return image == null && secondaryImage == null ? View.GONE : View.VISIBLE;
	}

	/**
	 * Requires the exact runtime class and a passing superclass check, then compares fifteen bound
	 * values; icon, image, secondaryImage, id and clickListener are not compared.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		final TitleSubtitleImageViewModel that = (TitleSubtitleImageViewModel) o;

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
						this.subtitleColor.get() == that.subtitleColor.get() &&
						this.marginBottomExtra.get() == that.marginBottomExtra.get();
	}

	/**
	 * Mixes the fifteen values that equals compares, using the multiplier 31; every holder is
	 * final and initialised at its declaration, so each null check takes the value branch.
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
		result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
		result = 31 * result + (marginBottomExtra != null ? marginBottomExtra.get() : 0);
		return result;
	}

	public ObservableInt getMarginTop() {
		return marginTop;
	}

	public ObservableInt getMarginEnd() {
		return marginEnd;
	}

	public ObservableInt getMarginBottom() {
		return marginBottom;
	}

	public Drawable getImage() {
		return image;
	}

	public ObservableString getText() {
		return text;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_title_subtitle_image;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}

	public static class Builder {
		/**
		 * Used for every resource lookup, both here and in the view model constructor.
		 */
		protected final Context context;
		private SpannableString subtitle;
		private SpannableString title;
		private int primaryTextColor = R.color.primary_text;
		private int secondaryTextColor = R.color.secondary_text;
		private int primaryTextStyle = R.style.QPrimaryText;
		private int secondaryTextStyle = R.style.QSecondaryTextSmall;
		private int gravity = Gravity.START;
		private int marginStart;
		private int marginTop;
		private int marginEnd;
		private int marginBottom;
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
		 * Resolves the four margins to default_margin and marginBottomExtra to
		 * default_margin_zero, all in pixels, when the builder is created. It also starts subtitle
		 * as an empty SpannableString, while title stays null until setTitleRes is called.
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

		public TitleSubtitleImageViewModel build() {
			return new TitleSubtitleImageViewModel(this);
		}

		/**
		 * A value of 0 keeps text mode; a positive drawable id switches the built item to image
		 * mode.
		 */
		public Builder setImageRes(int imageRes) {
			this.imageRes = imageRes;
			return this;
		}

		public Builder setClickListener(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
			return this;
		}

		/**
		 * Looks the string up at once, so the builder stores the resolved text rather than the id.
		 */
		public Builder setTitleRes(int titleRes) {
			this.title = new SpannableString(context.getString(titleRes));
			return this;
		}

		/**
		 * Takes a color resource id, not an ARGB value, because the constructor passes it to
		 * ContextCompat.getColor.
		 */
		public Builder setPrimaryTextColor(int color) {
			this.primaryTextColor = color;
			return this;
		}
	}

}

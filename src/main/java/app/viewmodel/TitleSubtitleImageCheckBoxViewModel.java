/*
 * Builds a check-box row from TitleSubtitleImageCheckBoxViewModelBuilder, which holds resource ids
 * and defaults until build hands itself to the protected constructor. The constructor resolves the
 * colors to color values and copies text, styles and margins into observables. It then loads
 * either the subtitle text and icon or the possibly tinted image, depending on imageResource. The
 * checked state lives in an ObservableBoolean, which the row's own click listener flips before
 * passing the click to the caller's listener. The two visibility getters derive GONE or VISIBLE
 * from which drawables were loaded.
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

public class TitleSubtitleImageCheckBoxViewModel extends BindableListItem {

	private final ObservableSpannable titleSpan = new ObservableSpannable();
	private final ObservableSpannable subtitleSpan = new ObservableSpannable();
	private final ObservableInt titleColor = new ObservableInt();
	private final ObservableInt subtitleColor = new ObservableInt();
	private final ObservableInt marginStart = new ObservableInt();
	private final ObservableInt marginTop = new ObservableInt();
	private final ObservableInt marginEnd = new ObservableInt();
	private final ObservableInt marginBottom = new ObservableInt();
	private final ObservableInt titleStyle = new ObservableInt();
	private final ObservableInt gravity = new ObservableInt();
	private final ObservableInt subtitleStyle = new ObservableInt();
	private final ObservableFloat iconAlpha = new ObservableFloat();
	private final ObservableString subtitleText = new ObservableString();
	private final ObservableInt iconMargin = new ObservableInt();
	private final ObservableInt iconTint = new ObservableInt();
	private final ObservableBoolean checked = new ObservableBoolean();
	private final Long itemId;
	private Drawable icon;
	private Drawable image;
	private Drawable secondaryImage;
	/**
	 * Replaced in the constructor by a wrapper, so after construction it never holds the builder's
	 * listener directly.
	 */
	protected View.OnClickListener clickListener;

	protected TitleSubtitleImageCheckBoxViewModel(TitleSubtitleImageCheckBoxViewModelBuilder builder) {
		this.itemId = builder.itemId;
		this.titleSpan.set(builder.titleSpan);
		this.subtitleSpan.set(builder.subtitleSpan);
		// ContextCompat.getColor turns the builder's color resource id into a color value, so the
		// observables hold colors, not ids.
		this.titleColor.set(ContextCompat.getColor(builder.context, builder.titleColor));
		this.subtitleColor.set(ContextCompat.getColor(builder.context, builder.subtitleColor));
		this.iconAlpha.set(builder.textScale);
		this.titleStyle.set(builder.titleStyle);
		this.gravity.set(builder.gravity);
		this.subtitleStyle.set(builder.subtitleStyle);
		this.clickListener = builder.clickListener;
		this.marginStart.set(builder.marginStart);
		this.marginTop.set(builder.marginTop);
		this.marginEnd.set(builder.marginEnd);
		this.marginBottom.set(builder.marginBottom);

		// Only imageResource 0 takes this branch: subtitleText is copied, and icon is loaded only
		// when iconResource is non-zero, so image and secondaryImage stay null. A negative
		// imageResource matches neither branch and leaves all three drawables null.
		if (builder.imageResource == 0) {
			this.subtitleText.set(builder.subtitleText);

			if (builder.iconResource != 0) {
				this.icon = ContextCompat.getDrawable(builder.context, builder.iconResource);
			}

		} else if (builder.imageResource > 0) {

			// The default tint, android.R.color.transparent, means no tinting. Any other tint
			// resource id sends the drawable through DrawableTinter.tintDrawable.
			if (builder.iconTint == android.R.color.transparent) {
				this.image = ContextCompat.getDrawable(builder.context, builder.imageResource);
			} else {
				this.image = DrawableTinter.tintDrawable(builder.context, ContextCompat.getDrawable(builder.context, builder.imageResource), builder.iconTint);
			}

			// iconMargin is copied only for image rows; other rows keep the observable's default 0
			// rather than the builder's default_margin_zero size.
			this.iconMargin.set(builder.iconMargin);

			if (builder.secondaryImageResource != 0) {
				this.secondaryImage = ContextCompat.getDrawable(builder.context, builder.secondaryImageResource);
			}
		}
		// Runs for every branch, including a negative imageResource.
		this.checked.set(builder.checked);

		// Toggle the check state before forwarding the click to the builder's listener.
		this.clickListener = v -> {
			this.checked.set(!this.checked.get());
			// The builder's field is read at click time, not copied, so the row keeps the builder
			// reachable and a later setClickListener on that builder changes what is forwarded.
			// With no listener, a click only toggles checked.
			if (builder.clickListener != null) {
				builder.clickListener.onClick(v);
			}
		};
	}

	public ObservableString getSubtitleText() {
		return subtitleText;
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

	public ObservableSpannable getSubtitleSpan() {
		return subtitleSpan;
	}

	public ObservableInt getSubtitleColor() {
		return subtitleColor;
	}

	public ObservableSpannable getTitleSpan() {
		return titleSpan;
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

	public int getIconVisibility() {
		// GONE only when subtitleText is empty and no icon was loaded. For example, imageResource
		// 0 with subtitle text set gives VISIBLE even without an icon.
		if (subtitleText.isEmpty() && icon == null) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	public int getImageVisibility() {
		// VISIBLE when either image or secondaryImage was loaded, which happens only for a
		// positive imageResource.
		if (image == null && secondaryImage == null) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// The superclass check runs first, as in the other rows with observables.
		if (!super.equals(o)) return false;
		final TitleSubtitleImageCheckBoxViewModel that = (TitleSubtitleImageCheckBoxViewModel) o;
		// Drawables, itemId and the click listener are not compared. The check state is, so
		// toggling a row makes it unequal to a copy built with the old state.
		return titleSpan
				.equals(that.titleSpan)
				&& subtitleSpan
				.equals(that.subtitleSpan)
				&& titleColor.get() == that.titleColor.get()
				&& titleStyle.get() == that.titleStyle.get()
				&& gravity.get() == that.gravity.get()
				&& subtitleColor.get() == that.subtitleColor.get()
				&& marginStart.get() == that.marginStart.get()
				&& marginTop.get() == that.marginTop.get()
				&& marginEnd.get() == that.marginEnd.get()
				&& marginBottom.get() == that.marginBottom.get()
				&& iconAlpha.get() == that.iconAlpha.get()
				&& subtitleStyle.get() == that.subtitleStyle.get()
				&& subtitleText.equals(that.subtitleText)
				&& iconMargin.get() == that.iconMargin.get()
				&& iconTint.get() == that.iconTint.get()
				&& checked.get() == that.checked.get();
	}

	/**
	 * Combines the same sixteen fields as equals, in the same order, as 31 * result + term.
	 * Because current values are read, each click's toggle of checked also changes the hash.
	 */
	@Override
	public int hashCode() {
		int result = titleSpan != null ? titleSpan.hashCode() : 0;
		result = 31 * result + (subtitleSpan != null ? subtitleSpan.hashCode() : 0);
		result = 31 * result + (titleColor != null ? titleColor.get() : 0);
		result = 31 * result + (titleStyle != null ? titleStyle.get() : 0);
		result = 31 * result + (gravity != null ? gravity.get() : 0);
		result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
		result = 31 * result + (marginStart != null ? marginStart.get() : 0);
		result = 31 * result + (marginTop != null ? marginTop.get() : 0);
		result = 31 * result + (marginEnd != null ? marginEnd.get() : 0);
		result = 31 * result + (marginBottom != null ? marginBottom.get() : 0);
		result = 31 * result + (iconAlpha != null ? Float.hashCode(iconAlpha.get()) : 0);
		result = 31 * result + (subtitleStyle != null ? subtitleStyle.get() : 0);
		result = 31 * result + (subtitleText != null ? subtitleText.hashCode() : 0);
		result = 31 * result + (iconMargin != null ? iconMargin.get() : 0);
		result = 31 * result + (iconTint != null ? iconTint.get() : 0);
		// Boolean.hashCode gives 1231 for true and 1237 for false.
		result = 31 * result + (checked != null ? Boolean.hashCode(checked.get()) : 0);
		return result;
	}

	public ObservableInt getMarginTop() {
		return marginTop;
	}

	public Drawable getImage() {
		return image;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_title_subtitle_image_check_box;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}

	/**
	 * Holds resource ids and pixel sizes until build. titleColor and subtitleColor here are color
	 * resource ids, which the row constructor resolves.
	 */
	public static class TitleSubtitleImageCheckBoxViewModelBuilder {

		private SpannableString titleSpan;
		private SpannableString subtitleSpan;
		private Long itemId;
		private int titleColor = R.color.primary_text;
		private int subtitleColor = R.color.secondary_text;
		private int marginStart;
		private int marginTop;
		private int marginEnd;
		private int marginBottom;
		/**
		 * Style resource ids are copied unchanged into the row's observables.
		 */
		private int titleStyle = R.style.QPrimaryText;
		private int gravity = Gravity.START;
		private int subtitleStyle = R.style.QSecondaryTextSmall;
		private float textScale = 1.0f;
		private String subtitleText;
		private int iconResource = 0;
		private int imageResource = 0;
		private int secondaryImageResource = 0;
		private int iconMargin;
		/**
		 * The row constructor treats transparent as the no-tint case.
		 */
		private int iconTint = android.R.color.transparent;
		private boolean checked;
		protected final Context context;
		protected View.OnClickListener clickListener;

		public TitleSubtitleImageCheckBoxViewModelBuilder(Context context) {
			this.context = context;
			// The four margins default to the default_margin pixel size and iconMargin to
			// default_margin_zero. subtitleSpan starts as an empty span, while titleSpan stays
			// null until setTitle is called.
			this.marginStart = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.marginTop = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.marginEnd = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.marginBottom = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.subtitleSpan = new SpannableString("");
			this.iconMargin = context.getResources().getDimensionPixelSize(R.dimen.default_margin_zero);
		}

		public TitleSubtitleImageCheckBoxViewModelBuilder setSubtitle(String subtitleText) {
			// Sets the span, which is separate from setSubtitleText; that one feeds the plain
			// subtitleText, which is used only when imageResource is 0.
			this.subtitleSpan = new SpannableString(subtitleText);
			return this;
		}

		public TitleSubtitleImageCheckBoxViewModelBuilder setTitle(String title) {
			this.titleSpan = new SpannableString(title);
			return this;
		}

		public TitleSubtitleImageCheckBoxViewModelBuilder setMarginStart(int marginStart) {
			// Takes a dimension resource id, and 0 means zero pixels without any lookup. For
			// example, setMarginStart(0) gives 0, while setMarginStart(R.dimen.default_margin)
			// gives that dimension's pixel size.
			this.marginStart = marginStart == 0 ? 0 : context.getResources().getDimensionPixelSize(marginStart);
			return this;
		}

		public TitleSubtitleImageCheckBoxViewModelBuilder setMarginTop(int marginTop) {
			// Same rule as setMarginStart: 0 means zero pixels, and any other value is looked up
			// as a dimension id.
			this.marginTop = marginTop == 0 ? 0 : context.getResources().getDimensionPixelSize(marginTop);
			return this;
		}

		public TitleSubtitleImageCheckBoxViewModel build() {
			return new TitleSubtitleImageCheckBoxViewModel(this);
		}

		/**
		 * 0 selects the subtitle-text and icon branch, a positive id selects the image branch, and
		 * a negative id selects neither.
		 */
		public TitleSubtitleImageCheckBoxViewModelBuilder setImageResource(int imageResource) {
			this.imageResource = imageResource;
			return this;
		}

		public TitleSubtitleImageCheckBoxViewModelBuilder setSubtitleText(String subtitleText) {
			this.subtitleText = subtitleText;
			return this;
		}

		public TitleSubtitleImageCheckBoxViewModelBuilder setClickListener(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
			return this;
		}

		/**
		 * Only the starting state; each click toggles the row's ObservableBoolean afterwards.
		 */
		public TitleSubtitleImageCheckBoxViewModelBuilder setChecked(boolean checked) {
			this.checked = checked;
			return this;
		}
	}
}

/*
 * Describes a row with a title, a subtitle, trailing text and up to three icons, held mostly in
 * observables for a bound layout to follow. There is no constructor or setter here, so every
 * observable starts at its default and every drawable starts null. clickListener is protected, so
 * subclasses or this package can assign it. The two visibility getters choose GONE or VISIBLE from
 * titleText and the drawables, and equals and hashCode compare the current text, color, margin,
 * style and scale values.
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

public class TitleSubtitleImageIconViewModel extends BindableListItem {
	private final ObservableString titleText = new ObservableString();
	private final ObservableSpannable titleSpan = new ObservableSpannable();
	private final ObservableSpannable subtitleSpan = new ObservableSpannable();
	private final ObservableInt titleColor = new ObservableInt();
	private final ObservableInt subtitleColor = new ObservableInt();
	private final ObservableInt marginStart = new ObservableInt();
	private final ObservableInt marginTop = new ObservableInt();
	private final ObservableInt marginEnd = new ObservableInt();
	private final ObservableInt marginBottom = new ObservableInt();
	private final ObservableInt gravity = new ObservableInt();
	private final ObservableInt titleStyle = new ObservableInt();
	private final ObservableInt subtitleStyle = new ObservableInt();
	/**
	 * Compared with == in equals and hashed with Float.hashCode.
	 */
	private final ObservableFloat textScale = new ObservableFloat();
	private Drawable trailingIcon;
	private Drawable secondaryIcon;
	private Drawable leadingIcon;
	private final ObservableInt iconMargin = new ObservableInt();
	private final ObservableString trailingText = new ObservableString();
	private final ObservableInt iconColor = new ObservableInt();
	private final ObservableInt imageColor = new ObservableInt();
	private final ObservableString subtitleText = new ObservableString();
	protected View.OnClickListener clickListener;

	public Drawable getTrailingIcon() {
		return trailingIcon;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public ObservableString getTrailingText() {
		return trailingText;
	}

	public ObservableString getSubtitleText() {
		return subtitleText;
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

	public ObservableInt getMarginBottom() {
		return marginBottom;
	}

	public ObservableInt getMarginStart() {
		return marginStart;
	}

	public int getIconVisibility() {
		// GONE only when titleText is empty and there is no trailingIcon, so either a title text
		// or a trailing icon shows this part.
		if (titleText.isEmpty() && trailingIcon == null) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	public int getImageVisibility() {
		// VISIBLE as soon as either leadingIcon or secondaryIcon is set; trailingIcon plays no
		// part here.
		if (leadingIcon == null && secondaryIcon == null) {
			return View.GONE;
		} else {
			return View.VISIBLE;
		}
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// instanceof lets an instance of a subclass pass, and the superclass equals still runs
		// after it.
		if (!(o instanceof TitleSubtitleImageIconViewModel)) return false;
		if (!super.equals(o)) return false;
		final TitleSubtitleImageIconViewModel that = (TitleSubtitleImageIconViewModel)
				o;
		// Drawables and the click listener are not compared. The spans, titleText and every
		// observable are made with the row, so none is null.
		return titleSpan
				.equals(that.titleSpan)
				&& subtitleSpan
				.equals(that.subtitleSpan)
				&& titleColor.get() == that.titleColor.get()
				&& gravity.get() == that.gravity.get()
				&& subtitleStyle.get() == that.subtitleStyle.get()
				&& subtitleColor.get() == that.subtitleColor.get()
				&& marginStart.get() == that.marginStart.get()
				&& titleStyle.get() == that.titleStyle.get()
				&& marginTop.get() == that.marginTop.get()
				&& marginEnd.get() == that.marginEnd.get()
				&& textScale.get() == that.textScale.get()
				&& iconMargin.get() == that.iconMargin.get()
				&& titleText.equals(that.titleText)
				&& iconColor.get() == that.iconColor.get()
				&& imageColor.get() == that.imageColor.get()
				&& subtitleText.equals(that.subtitleText)
				&& trailingText.equals(that.trailingText);
	}

	/**
	 * Folds the same seventeen fields as equals, in the same order, as 31 * result + term, leaving
	 * out the drawables and the listener just as equals does. Setting an observable while the row
	 * sits in a hash-based collection changes its hash.
	 */
	@Override
	public int hashCode() {
		int result = titleSpan != null ? titleSpan.hashCode() : 0;
		result = 31 * result + (subtitleSpan != null ? subtitleSpan.hashCode() : 0);
		result = 31 * result + (titleColor != null ? titleColor.get() : 0);
		result = 31 * result + (gravity != null ? gravity.get() : 0);
		result = 31 * result + (subtitleStyle != null ? subtitleStyle.get() : 0);
		result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
		result = 31 * result + (marginStart != null ? marginStart.get() : 0);
		result = 31 * result + (titleStyle != null ? titleStyle.get() : 0);
		result = 31 * result + (marginTop != null ? marginTop.get() : 0);
		result = 31 * result + (marginEnd != null ? marginEnd.get() : 0);
		// Float.hashCode returns the float's IEEE 754 bits, for example 1065353216 for 1.0f.
		result = 31 * result + (textScale != null ? Float.hashCode(textScale.get()) : 0);
		result = 31 * result + (iconMargin != null ? iconMargin.get() : 0);
		result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
		result = 31 * result + (iconColor != null ? iconColor.get() : 0);
		result = 31 * result + (imageColor != null ? imageColor.get() : 0);
		result = 31 * result + (subtitleText != null ? subtitleText.hashCode() : 0);
		result = 31 * result + (trailingText != null ? trailingText.hashCode() : 0);
		return result;
	}

	public Drawable getLeadingIcon() {
		return leadingIcon;
	}

	public ObservableString getTitleText() {
		return titleText;
	}

	public ObservableInt getTitleStyle() {
		return titleStyle;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_title_subtitle_image_icon;
	}

	@Override
	public int bindingVariableId() {
		// Same binding variable id as the other row classes here.
		return 12;
	}
}

/*
 * Describes a row with a title, a subtitle, an image and a button, each property held in its own
 * observable so a bound layout can track it. There is no constructor: the observables start at
 * their defaults and both click listeners start null. buttonClickListener is protected, so only
 * subclasses or this package can assign it. equals compares the current span, color, gravity,
 * margin, style and image values, and hashCode folds in the same fields together with
 * clickListener.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.soltevio.model.BindableListItem;

public class TitleSubtitleImageButtonViewModel extends BindableListItem {
	private final ObservableString titleStyle = new ObservableString();
	private final ObservableSpannable titleText = new ObservableSpannable();
	private final ObservableSpannable subtitleText = new ObservableSpannable();
	private final ObservableInt titleColor = new ObservableInt();
	private final ObservableInt subtitleColor = new ObservableInt();
	private final ObservableInt imageVisibility = new ObservableInt();
	private final ObservableInt marginStart = new ObservableInt();
	private final ObservableInt marginTop = new ObservableInt();
	private final ObservableInt titleMargin = new ObservableInt();
	private final ObservableInt subtitleMargin = new ObservableInt();
	private final ObservableInt titleGravity = new ObservableInt();
	private final ObservableString subtitleStyle = new ObservableString();
	private final ObservableInt subtitleGravity = new ObservableInt();
	private final ObservableInt imageResource = new ObservableInt();
	private final ObservableInt imageTint = new ObservableInt();
	private final ObservableFloat imageAlpha = new ObservableFloat();
	private View.OnClickListener clickListener;
	protected View.OnClickListener buttonClickListener;

	/**
	 * Returns null unless a subclass or this package has assigned the field.
	 */
	public View.OnClickListener getButtonClickListener() {
		return buttonClickListener;
	}

	public ObservableSpannable getSubtitleText() {
		return subtitleText;
	}

	public ObservableSpannable getTitleText() {
		return titleText;
	}

	public ObservableInt getImageVisibility() {
		return imageVisibility;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		// The superclass check runs first, so two rows differ whenever BindableListItem's own
		// equals says they do.
		if (!super.equals(o)) return false;
		final TitleSubtitleImageButtonViewModel that = (TitleSubtitleImageButtonViewModel) o;
		// Observable ints and floats are compared by their current values, so the result follows
		// the latest set() calls. Every observable field is made with the row, so none is null.
		return titleText.equals(that.titleText)
				&& subtitleText.equals(that.subtitleText)
				&& titleColor.get() == that.titleColor.get()
				&& imageVisibility.get() == that.imageVisibility.get()
				&& marginStart.get() == that.marginStart.get()
				&& titleGravity.get() == that.titleGravity.get()
				&& subtitleColor.get() == that.subtitleColor.get()
				&& subtitleGravity.get() == that.subtitleGravity.get()
				&& imageResource.get() == that.imageResource.get()
				&& imageTint.get() == that.imageTint.get()
				&& imageAlpha.get() == that.imageAlpha.get()
				&& marginTop.get() == that.marginTop.get()
				&& titleStyle.equals(that.titleStyle)
				&& titleMargin.get() == that.titleMargin.get()
				&& subtitleMargin.get() == that.subtitleMargin.get()
				&& subtitleStyle.equals(that.subtitleStyle);
	}

	/**
	 * Values are read at call time, so setting any observable while the row sits in a hash-based
	 * collection changes its hash.
	 */
	@Override
	public int hashCode() {
		// Each term is combined as 31 * result + term, and a null field counts as 0, subtitleStyle
		// included.
		int result = titleText != null ? titleText.hashCode() : 0;
		result = 31 * result + (subtitleText != null ? subtitleText.hashCode() : 0);
		// Observable ints add their raw current value. For example, if result were 2 after the two
		// spans, titleColor 1 gives 31*2+1 = 63 and imageVisibility 8 then gives 31*63+8 = 1961.
		result = 31 * result + (titleColor != null ? titleColor.get() : 0);
		result = 31 * result
				+ (imageVisibility != null ? imageVisibility.get() : 0);
		result = 31 * result + (marginStart != null ? marginStart.get() : 0);
		result = 31 * result + (titleGravity != null ? titleGravity.get() : 0);
		result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
		result = 31 * result + (subtitleGravity != null ? subtitleGravity.get() : 0);
		result = 31 * result + (imageResource != null ? imageResource.get() : 0);
		result = 31 * result + (imageTint != null ? imageTint.get() : 0);
		// Float.hashCode uses the float's bit pattern, so 0.0f and -0.0f hash differently even
		// though the == in equals treats them as equal.
		result = 31 * result + (imageAlpha != null ? Float.hashCode(imageAlpha.get()) : 0);
		result = 31 * result + (marginTop != null ? marginTop.get() : 0);
		result = 31 * result + (titleStyle != null ? titleStyle.hashCode() : 0);
		result = 31 * result + (titleMargin != null ? titleMargin.get() : 0);
		result = 31 * result + (subtitleMargin != null ? subtitleMargin.get() : 0);
		result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
		result = 31 * result + (subtitleStyle != null ? subtitleStyle.hashCode() : 0);
		return result;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public ObservableString getSubtitleStyle() {
		return subtitleStyle;
	}

	public ObservableString getTitleStyle() {
		return titleStyle;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_title_subtitle_image_button;
	}

	@Override
	public int bindingVariableId() {
		// Same binding variable id as the other row classes here.
		return 12;
	}
}

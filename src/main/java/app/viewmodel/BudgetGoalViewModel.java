/*
 * Holds the bindable state of one budget goal row: observable text, title and subtitle values,
 * colors, text styles, margins, text size and a selection flag, plus an icon, an image and a click
 * listener. The getters hand out the observable holders themselves, so a binding that reads them
 * sees later set() calls. Equality and hashing go by content, comparing the values inside the
 * holders rather than holder identity.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.databinding.ObservableSpannable;
import app.databinding.ObservableString;
import app.soltevio.model.BindableListItem;

public class BudgetGoalViewModel extends BindableListItem {

	private ObservableString text;
	private ObservableInt title;
	private ObservableInt subtitle;

	protected View.OnClickListener clickListener;
	private Drawable icon;
	private Drawable image;
	private ObservableBoolean selected;
	/**
	 * Returned by getSubtitleIcon, not by getSubtitle, which returns the int holder named
	 * subtitle.
	 */
	private ObservableSpannable subtitleSpannable;
	/**
	 * Returned by getTitle; the int holder named title has no getter but is still compared in
	 * equals and hashed.
	 */
	private ObservableSpannable titleSpannable;
	private ObservableInt primaryTextColor;
	private ObservableInt subtitleColor;
	private ObservableInt secondaryTextColor;
	private ObservableInt marginStart;
	private ObservableInt marginTop;
	private ObservableInt marginEnd;
	private ObservableInt marginBottom;
	private ObservableInt primaryTextStyle;
	private ObservableInt secondaryTextStyle;
	private ObservableFloat textSize;

	public Drawable getImage() {
		return image;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public ObservableBoolean getSelected() {
		return selected;
	}

	public ObservableSpannable getTitle() {
		return titleSpannable;
	}

	public ObservableInt getSubtitle() {
		return subtitle;
	}

	public ObservableSpannable getSubtitleIcon() {
		return subtitleSpannable;
	}

	public ObservableInt getPrimaryTextColor() {
		return primaryTextColor;
	}

	public ObservableInt getSecondaryTextColor() {
		return secondaryTextColor;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a plain one, then
	 * the superclass check, then sixteen bound values: ints, the float and the boolean by get(),
	 * the spannables and text by their own equals. Icon, image and click listener are not
	 * compared, so rows that differ only in those compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		if (!super.equals(o))
			return false;

		final BudgetGoalViewModel that = (BudgetGoalViewModel) o;

		return
				this.subtitleSpannable.equals(that.subtitleSpannable) &&
						this.titleSpannable.equals(that.titleSpannable) &&
						this.primaryTextColor.get() == that.primaryTextColor.get() &&
						this.marginBottom.get() == that.marginBottom.get() &&
						this.secondaryTextStyle.get() == that.secondaryTextStyle.get() &&
						this.subtitleColor.get() == that.subtitleColor.get() &&
						this.secondaryTextColor.get() == that.secondaryTextColor.get() &&
						this.marginStart.get() == that.marginStart.get() &&
						this.marginTop.get() == that.marginTop.get() &&
						this.marginEnd.get() == that.marginEnd.get() &&
						this.textSize.get() == that.textSize.get() &&
						this.primaryTextStyle.get() == that.primaryTextStyle.get() &&
						this.text.equals(that.text) &&
						this.title.get() == that.title.get() &&
						this.subtitle.get() == that.subtitle.get() &&
						this.selected.get() == that.selected.get();

	}

	/**
	 * Folds the same sixteen values as equals, in the same order, as result = 31 * result + value;
	 * e.g. a first hash of 1 followed by a color of 2 gives 33. A null holder adds 0 at its step.
	 */
	@Override
	public int hashCode() {
		int result = subtitleSpannable != null ? subtitleSpannable.hashCode() : 0;
		result = 31 * result + (titleSpannable != null ? titleSpannable.hashCode() : 0);
		result = 31 * result + (primaryTextColor != null ? primaryTextColor.get() : 0);
		result = 31 * result + (marginBottom != null ? marginBottom.get() : 0);
		result = 31 * result + (secondaryTextStyle != null ? secondaryTextStyle.get() : 0);
		result = 31 * result + (subtitleColor != null ? subtitleColor.get() : 0);
		result = 31 * result + (secondaryTextColor != null ? secondaryTextColor.get() : 0);
		result = 31 * result + (marginStart != null ? marginStart.get() : 0);
		result = 31 * result + (marginTop != null ? marginTop.get() : 0);
		result = 31 * result + (marginEnd != null ? marginEnd.get() : 0);
		result = 31 * result + (textSize != null ? Float.hashCode(textSize.get()) : 0);
		result = 31 * result + (primaryTextStyle != null ? primaryTextStyle.get() : 0);
		result = 31 * result + (text != null ? text.hashCode() : 0);
		result = 31 * result + (title != null ? title.get() : 0);
		result = 31 * result + (subtitle != null ? subtitle.get() : 0);
		// Boolean.hashCode yields 1231 for true and 1237 for false, so a change in selection
		// changes the hash.
		result = 31 * result + (selected != null ? Boolean.hashCode(selected.get()) : 0);
		return result;
	}

	public ObservableInt getMarginStart() {
		return marginStart;
	}

	public Drawable getIcon() {
		return icon;
	}

	public ObservableString getText() {
		return text;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_budget_goal;
	}

	/**
	 * ButtonViewModel, DialogSubtitleViewModel and both title-subtitle view models return the same
	 * 12.
	 */
	@Override
	public int bindingVariableId() {
		return 12;
	}

}

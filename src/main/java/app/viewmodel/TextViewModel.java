/*
 * Describes a text row whose text, gravity and four margins come from TextViewModelBuilder. The
 * builder starts gravity at Gravity.START and every margin at the pixel size of the default_margin
 * dimension. Callers can then override the text, the gravity and the start margin before build
 * copies the values into the row. Margins are held in ObservableInt so a bound layout can follow
 * later changes, and equality and hash read their current values.
 */
package app.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

import java.util.Objects;

public class TextViewModel extends BindableListItem {

	private final String text;
	private final int gravity;
	/**
	 * Each margin is in pixels, already resolved from a dimension resource by the builder.
	 */
	private final ObservableInt marginStart = new ObservableInt();
	private final ObservableInt marginTop = new ObservableInt();
	private final ObservableInt marginEnd = new ObservableInt();
	private final ObservableInt marginBottom = new ObservableInt();
	protected View.OnClickListener clickListener;

	public TextViewModel(TextViewModelBuilder builder) {
		this.text = builder.text;
		this.gravity = builder.gravity;
		this.marginStart.set(builder.marginStart);
		this.marginTop.set(builder.marginTop);
		this.marginEnd.set(builder.marginEnd);
		this.marginBottom.set(builder.marginBottom);
		this.clickListener = builder.clickListener;
	}

	public ObservableInt getMarginEnd() {
		return marginEnd;
	}

	public String getText() {
		return text;
	}

	public ObservableInt getMarginStart() {
		return marginStart;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		// Uses instanceof, so an instance of a subclass passes this type check.
		if (!(o instanceof TextViewModel)) return false;
		final TextViewModel that = (TextViewModel) o;
		// text must be set before build for equals to work, since a null text throws here, while
		// Objects.hash in hashCode accepts null. The click listener is not compared.
		return text.equals(that.text) &&
				gravity == that.gravity &&
				marginStart.get() == that.marginStart.get() &&
				marginTop.get() == that.marginTop.get() &&
				marginEnd.get() == that.marginEnd.get() &&
				marginBottom.get() == that.marginBottom.get();
	}

	@Override
	public int hashCode() {
		return Objects.hash(text, marginStart.get(), marginTop.get(), marginEnd.get(), marginBottom.get(), gravity);
	}

	public ObservableInt getMarginTop() {
		return marginTop;
	}

	public ObservableInt getMarginBottom() {
		return marginBottom;
	}

	public int getGravity() {
		return gravity;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_textview;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}

	public static class TextViewModelBuilder {

		protected final Context context;
		private String text;
		private int gravity;
		private int marginStart;
		private int marginTop;
		private int marginEnd;
		private int marginBottom;
		protected View.OnClickListener clickListener;

		public TextViewModelBuilder(Context context) {
			this.context = context;
			this.gravity = Gravity.START;
			// getDimensionPixelSize converts the dimension to whole pixels, so all four margins
			// start with the same value.
			this.marginStart = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.marginTop = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.marginEnd = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
			this.marginBottom = context.getResources().getDimensionPixelSize(R.dimen.default_margin);
		}

		public TextViewModel build() {
			return new TextViewModel(this);
		}

		public TextViewModelBuilder setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public TextViewModelBuilder setText(String text) {
			this.text = text;
			return this;
		}

		/**
		 * Takes a dimension resource id, not pixels, and resolves it at once. Unlike the check-box
		 * builder, it does not treat 0 as zero pixels.
		 */
		public TextViewModelBuilder setMarginStart(int dimenResId) {
			this.marginStart = context.getResources().getDimensionPixelSize(dimenResId);
			return this;
		}
	}
}

/*
 * A button list item that carries a label, an optional icon and a click listener, and is bound
 * through the button layout.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

public class ButtonViewModel extends BindableListItem {

	protected String text;
	private Drawable icon;
	protected View.OnClickListener clickListener;

    /**
     * Leaves every field null; subclasses can fill text and clickListener directly because those
     * two are protected.
     */
    protected ButtonViewModel() {
    }

    public String getText() {
		return text;
	}

	public Drawable getIcon() {
		return icon;
	}

	public View.OnClickListener getClickListener() {
		return clickListener;
	}

	public ButtonViewModel(String text, View.OnClickListener clickListener) {
		// Delegates to the full constructor with a null icon.
		this(text, null, clickListener);
	}

	public ButtonViewModel(
			String text,
			Drawable icon,
			View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		this.text = text;
		this.icon = icon;
	}

	/**
	 * Always true here; a subclass can override it to report a disabled button.
	 */
	public boolean isEnabled() {
		return true;
	}


	@Override
	public int layoutResId() {
		return R.layout.viewmodel_button;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}
}

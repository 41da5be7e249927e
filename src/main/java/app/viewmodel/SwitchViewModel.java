/*
 * Holds one immutable switch row: title, checked and enabled are fixed at construction. The
 * platform checked-change listener is only stored and handed out through getListener, and nothing
 * here updates checked when that listener fires.
 */
package app.viewmodel;

import android.widget.CompoundButton;

import app.soltevio.model.BindableListItem;

import com.torrevik.R;

public class SwitchViewModel extends BindableListItem {

	private final String title;
	private final boolean checked;
	private final boolean enabled;
	/**
	 * Stored as given, with no null check, and returned unchanged by getListener.
	 */
	private final CompoundButton.OnCheckedChangeListener listener;

	public SwitchViewModel(final String title,
	                       final boolean checked,
	                       final CompoundButton.OnCheckedChangeListener listener) {
		// Rows built without an enabled flag start enabled.
		this(title, checked, true, listener);
	}

	public SwitchViewModel(final String title,
	                       final boolean checked,
	                       final boolean enabled,
	                       final CompoundButton.OnCheckedChangeListener listener) {
		this.title = title;
		this.checked = checked;
		this.enabled = enabled;
		this.listener = listener;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public CompoundButton.OnCheckedChangeListener getListener() {
		return listener;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {
		return checked;
	}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_switch;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}
}

/*
 * Holds one switch row with a title, a description, an enabled flag and a checked state, for a
 * bound list layout. The checked state is the only mutable field: setChecked stores it and then
 * reports it to the listener given at construction. Equality and hash use title, description and
 * both flags, and leave the listener out.
 */
package app.viewmodel;

import app.soltevio.model.BindableListItem;

import com.torrevik.R;

public class SwitchDescriptionViewModel extends BindableListItem {

	private final String title;
	private final String description;
	private final boolean enabled;
	/**
	 * Required: setChecked calls it without a null check, so a null listener makes the first
	 * setChecked throw NullPointerException.
	 */
	private final SwitchListener listener;
	private boolean checked;

	public SwitchDescriptionViewModel(final String title,
	                                  final String description,
	                                  final boolean checked,
	                                  final boolean enabled,
	                                  final SwitchListener listener) {
		this.title = title;
		this.description = description;
		this.checked = checked;
		this.enabled = enabled;
		this.listener = listener;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * The field is stored before the listener runs, so a listener that reads isChecked sees the
	 * value it was passed.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		listener.onCheckedChanged(checked);
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final SwitchDescriptionViewModel that = (SwitchDescriptionViewModel) o;
		// title and description must be non-null for equals, because they are dereferenced here,
		// while hashCode tolerates null for both.
		return title.equals(that.title) &&
				description.equals(that.description) &&
				checked == that.checked &&
				enabled == that.enabled;
	}

	@Override
	public int hashCode() {
		int result = title != null ? title.hashCode() : 0;
		result = 31 * result + (description != null ? description.hashCode() : 0);
		// Both flags are inverted before hashing: enabled true and checked false add the terms 0
		// and then 1.
		result = 31 * result + (!enabled ? 1 : 0);
		result = 31 * result + (!checked ? 1 : 0);
		return result;
	}

	public String getDescription() {
		return description;
	}

	public String getTitle() {
		return title;
	}

	public boolean isChecked() {return checked;}

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_switch_description;
	}

	@Override
	public int bindingVariableId() {
		// Every row class in this document returns 12 here.
		return 12;
	}

	public interface SwitchListener {

		void onCheckedChanged(boolean isChecked);
	}
}

/*
 * A list item that exposes one subtitle string, read through getSubtitle, for the dialog subtitle
 * layout.
 */
package app.viewmodel;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

public class DialogSubtitleViewModel extends BindableListItem {

	public String getSubtitle() {
		return subtitle;
	}

	private String subtitle;

	@Override
	public int layoutResId() {
		return R.layout.viewmodel_dialog_subtitle;
	}

	@Override
	public int bindingVariableId() {
		return 12;
	}

}

/*
 * Supplies a dialog title row for a data-bound list: its title text, the layout resource for the
 * row and the binding variable id that layout uses.
 */
package app.viewmodel;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

/**
 * ViewModel for dialog titles
 */
public class DialogTitleViewModel extends BindableListItem {
    private String title;

    public String getTitle() {
        return title;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_dialog_title;
    }
}

/*
 * Holds a description string and a click listener for a section description row. Both start null
 * and are filled in through setters after construction. No equals or hashCode is defined here, so
 * comparison falls back to whatever the base class provides.
 */
package app.viewmodel;

import android.view.View;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

/**
 * ViewModel for the upcoming deposits section description
 */
public class UpcomingDepositsSectionDescriptionViewModel extends BindableListItem {
    private View.OnClickListener clickListener;
    private String description;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getDescription() {
        return description;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_upcoming_deposits_section_description;
    }
}

/*
 * Represents a section title row with a fixed title. Equality and hash code depend only on that
 * title, and a null title is allowed, so rows with equal titles compare equal.
 */
package app.viewmodel;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

/**
 * ViewModel for list section titles
 */
public class ListSectionTitleViewModel extends BindableListItem {
    private final String title;

    public ListSectionTitleViewModel(final String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ListSectionTitleViewModel that = (ListSectionTitleViewModel) o;
        // The comparison is null-safe: two null titles are equal, while a null title and a
        // non-null title are not.
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_list_section_title;
    }
}

/*
 * Keeps a rule's id, title, description and image URL fixed from construction, and a selection
 * flag that the PresentableAndSelectable getters and setSelected read and change.
 */
package savingsview;

import android.content.Context;

import com.torrevik.data.models.PresentableAndSelectable;

/**
 * A rule as the rule selection dialog shows it (title, short description, image), with its
 * selection.
 */
public class ZenleDorItem implements PresentableAndSelectable {
    private final long id;
    private final String title;
    private final String description;
    private final String imageUrl;
    /**
     * Starts false, so each new item is unselected.
     */
    private boolean selected;

    public ZenleDorItem(Context context, long id, String title, String description, String imageUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public long getId() {
        return id;
    }

    @Override
    public String getDisplayTitle() {
        return title;
    }

    @Override
    public String getDisplaySubtitle() {
        return description;
    }

    @Override
    public String getDisplayImageUrl() {
        // A null URL comes back as an empty string, so this getter never returns null; title and
        // description are passed through unchanged.
        return imageUrl == null ? "" : imageUrl;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

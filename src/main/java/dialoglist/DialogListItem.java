/*
 * Immutable pair of a title and an optional icon URL for one dialog row. toString returns the
 * title's text, or "(no content)" when the title is null.
 */
package dialoglist;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DialogListItem {
    private final String iconUrl;

    private final CharSequence title;

    public DialogListItem(String title, String iconUrl) {
        this.title = title;
        this.iconUrl = iconUrl;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String toString() {
        if (getTitle() == null) {
            return "(no content)";
        }
        return getTitle().toString();
    }
}

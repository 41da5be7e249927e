package app.list;

import android.graphics.drawable.Drawable;

/**
 * The add button of a list screen: its icon and its click.
 */
public interface AddClickListener {

    Drawable getTransferIcon();

    void onFabClicked();
}

package app.list;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableBoolean;

/**
 * The add button of a list screen: its icon, whether it shows, and its click.
 */
public interface AddClickListener {

    /** True while the add button shows. */
    ObservableBoolean getLoading();

    Drawable getTransferIcon();

    void onFabClicked();
}

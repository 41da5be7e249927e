/*
 * Holds a message, an icon drawable id and a height in pixels for an empty-state list row. All
 * three are fixed at construction and exposed through plain getters.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

/**
 * ViewModel for an empty list item
 */
public class EmptyItemViewModel extends BindableListItem {
    private final String message;
    private final int iconRes;
    private final int height;

    public EmptyItemViewModel(final Context context, final String message, @DrawableRes final int iconRes, @DimenRes final int height) {
        this.message = message;
        this.iconRes = iconRes;
        // The height arrives as a dimension resource id and is converted to pixels now, so
        // getHeight returns pixels and not an id. The icon, by contrast, stays a raw drawable id.
        this.height = context.getResources().getDimensionPixelSize(height);
    }

    public int getHeight() {
        return height;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_recyclerview_empty_item_;
    }
}

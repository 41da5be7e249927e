/*
 * Represents a divider row whose height and color are resolved once from resources, when the row
 * is constructed, and held in observable ints for data binding. Equality and hash code compare
 * only those two resolved values. Two dividers built from different resource ids are therefore
 * equal when they resolve to the same pixel height and color.
 */
package app.viewmodel;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableInt;

import com.torrevik.R;

import app.soltevio.model.BindableListItem;

/**
 * ViewModel for dividers
 */

public class DividerViewModel extends BindableListItem {
    private final ObservableInt height = new ObservableInt();
    private final ObservableInt color = new ObservableInt();

    public DividerViewModel(final Context context, @DimenRes final int size, @ColorRes final int color) {
        // The size must be a real dimension resource. It is converted to pixels here, and no zero
        // check is made, unlike the color below.
        this.height.set(context.getResources().getDimensionPixelSize(size));
        // A color id of 0 is stored as 0 without a lookup. Any other id is resolved to a color int
        // for the given context.
        this.color.set(color == 0 ? 0 : ContextCompat.getColor(context, color));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        final DividerViewModel that = (DividerViewModel) other;
        return height.get() == that.height.get() && color.get() == that.color.get();
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme. For example, a height of 2 and a color of 0 give 31
        // * 2 + 0 = 62.
        int result = height.get();
        result = 31 * result + color.get();
        return result;
    }

    public ObservableInt getColor() {
        return color;
    }

    public ObservableInt getHeight() {
        return height;
    }

    @Override
    public int bindingVariableId() {
        return 12;
    }

    @Override
    public int layoutResId() {
        return R.layout.viewmodel_divider;
    }
}

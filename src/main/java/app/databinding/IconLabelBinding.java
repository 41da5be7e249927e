/*
 * Abstract data-binding base for an icon image beside a text label. It holds a
 * TitleDrawableViewModel as the protected presenter that concrete bindings read when they fill
 * these two views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.TitleDrawableViewModel;

public abstract class IconLabelBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelView;
    // variables
    protected TitleDrawableViewModel presenter;

    /**
     * The views arrive icon first, then label, and subclasses must pass them in this order.
     */
    protected IconLabelBinding(@Nullable Object _bindingComponent, @NonNull View _root, int
        _localFieldCount, @NonNull ImageView iconView, @NonNull
        TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}

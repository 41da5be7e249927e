/*
 * Abstract data-binding base for a layout with an avatar image and title and subtitle text. It
 * exposes those three views and keeps a protected GoalCardModel variable for generated subclasses
 * to read in their bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import wallet.GoalCardModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarTextBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView title;
    // variables
    protected GoalCardModel goalCardModel;

    /**
     * The constructor takes title before subtitle, unlike the field order, so subclasses must pass
     * the views in this order.
     */
    protected AvatarTextBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull SimpleDraweeView avatar, @NonNull
        TextView title, @NonNull TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }
}

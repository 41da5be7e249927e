/*
 * Abstract holder for an avatar row: an icon, a remote image view from the drawee widget library
 * and a name label. It also has an avatar view model field that this class never assigns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import app.viewmodel.AvatarViewModel;

public abstract class AvatarDraweeBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final SimpleDraweeView avatarView;
    public final TextView nameView;
    protected AvatarViewModel mViewModel;

    protected AvatarDraweeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , SimpleDraweeView avatarView
        , TextView nameView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

}

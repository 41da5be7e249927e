/*
 * Declares the profile tab's binding fields: an avatar image, a name text view and a subtitle text
 * view, plus a membership cell item variable for a subclass to bind.
 */
package app.profile.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.profile.views.ProfileTabFragment;

public abstract class FragmentProfileTabBinding extends ViewDataBinding {
    public final ImageView avatarView;

    public final TextView nameView;

    public final TextView subtitleView;

    /**
     * Null until assigned.
     */
    protected ProfileTabFragment.MembershipCellItem mMembershipCellItem;

    protected FragmentProfileTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarView, TextView nameView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.subtitleView = subtitleView;
    }
}

/*
 * Abstract data-binding base that gives typed, final access to an avatar image view and three text
 * views of one inflated layout. The constructor stores the views exactly as passed, and the
 * protected view-model field is left null for a subclass to fill in.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.allarel.AllaRelBalanceViewModel;

public abstract class AvatarTextBinding3 extends ViewDataBinding {

    public final SimpleDraweeView avatarView;
    public final TextView nameView;
    public final TextView detailView;
    public final TextView valueView;
    protected AllaRelBalanceViewModel viewModel;

    protected AvatarTextBinding3(Object bindingComponent, View root, int localFieldCount
            , SimpleDraweeView avatarView
            , TextView nameView
            , TextView detailView
            , TextView valueView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.detailView = detailView;
        this.valueView = valueView;
    }

}

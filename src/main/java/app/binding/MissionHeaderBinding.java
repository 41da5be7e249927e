/*
 * Abstract data-binding holder for a header layout. It keeps final references to a
 * constraint-layout root, a drawee avatar, an icon and two text views, plus a protected view-model
 * slot for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.missions.ui.MissionListItemViewModel;

public abstract class MissionHeaderBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final SimpleDraweeView avatar;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    protected MissionListItemViewModel model;

    /**
     * Passes the binding component, root view and observable-slot count up to ViewDataBinding,
     * then stores the views it is given.
     */
    protected MissionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, SimpleDraweeView avatar, ImageView icon, TextView title
        , TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.avatar = avatar;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}

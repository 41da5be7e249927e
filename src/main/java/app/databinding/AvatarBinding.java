/*
 * Base binding for an avatar row that exposes its image, action button and two text views as
 * public fields and keeps a TitleSubtitleImageButtonViewModel for subclasses; the constructor
 * stores the views after the superclass sets up localFieldCount observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import app.viewmodel.TitleSubtitleImageButtonViewModel;

public abstract class AvatarBinding extends ViewDataBinding {

    public final SimpleDraweeView avatarImage;
    public final Button actionButton;
    public final TextView nameText;
    public final TextView subtitleText;

    protected TitleSubtitleImageButtonViewModel avatarHandler;

    protected AvatarBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView avatarImage, Button actionButton, TextView nameText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }
}

/*
 * Base binding for a row with an icon, an action button and title and subtitle text, storing each
 * view once at construction and keeping an ImageActionPresenter in a protected field for
 * subclasses to bind against.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import actions.ImageActionPresenter;

public abstract class ImageActionBinding extends ViewDataBinding {

    public final ImageView icon;
    public final MaterialButton actionButton;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Null until a subclass assigns it.
     */
    protected ImageActionPresenter presenter;

    protected ImageActionBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, MaterialButton actionButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

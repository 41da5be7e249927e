/*
 * Base binding that exposes a layout's four buttons, an icon, a content container and three text
 * views as final fields. It holds no variable and no binding logic of its own, so subclasses
 * supply both.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonsBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;
    public final MaterialButton quaternaryButton;
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    /**
     * The views are passed in the same order the fields are declared; localFieldCount goes to
     * ViewDataBinding as the number of observable slots it tracks for the subclass.
     */
    protected ButtonsBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton, MaterialButton quaternaryButton, ImageView iconImage, ConstraintLayout contentLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.quaternaryButton = quaternaryButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}

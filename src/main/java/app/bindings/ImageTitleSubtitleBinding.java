/*
 * Abstract binding for an image, title and subtitle layout with a guideline. The views are exposed
 * as final fields and an UpsellAltPage model is held for the implementation subclass.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.upsell2.UpsellAltPage;

public abstract class ImageTitleSubtitleBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Set through the subclass's setModel; none of the shown code reads it back into the views.
     */
    protected UpsellAltPage mModel;

    protected ImageTitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView image, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}

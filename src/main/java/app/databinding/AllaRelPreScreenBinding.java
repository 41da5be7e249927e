/*
 * Holds direct references to the pre-screen layout's action button, image, caption, title,
 * subtitle and description texts and nested toolbar binding, plus the activity bound to that
 * layout. A concrete subclass passes the views in and implements the activity setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.allarel.views.AllaRelPreScreenActivity;

public abstract class AllaRelPreScreenBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView titleView;
    public final ImageView imageView;
    public final TextView captionView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final ToolbarBinding toolbarBinding;
    /**
     * Starts null; nothing in this class assigns it.
     */
    protected AllaRelPreScreenActivity mActivity;

    protected AllaRelPreScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton actionButton
        , TextView titleView
        , ImageView imageView
        , TextView captionView
        , TextView subtitleView
        , TextView descriptionView
        , ToolbarBinding toolbarBinding
        ) {
        // The base class first receives the root and the number of observable fields the subclass
        // tracks. The view fields are then assigned once and, being final, never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.imageView = imageView;
        this.captionView = captionView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.toolbarBinding = toolbarBinding;
    }
    /**
     * The subclass implements this and decides how the activity is stored and which views it
     * refreshes.
     */
    public abstract void setActivity( AllaRelPreScreenActivity Activity);

}

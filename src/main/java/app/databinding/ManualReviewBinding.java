/*
 * Holds the view references for the manual review screen's layout, including two buttons and an
 * included toolbar binding, plus the activity variable. A concrete subclass supplies the located
 * views through the protected constructor and implements setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.customer.views.ManualReviewActivity;

public abstract class ManualReviewBinding extends ViewDataBinding {
    protected ManualReviewActivity mActivity;
    // views
    public final TextView title;
    public final TextView subtitle;
    public final TextView label;
    public final TextView description;
    public final ImageView icon;
    public final TextView hint;
    public final TextView caption;
    public final ToolbarBinding toolbarBinding;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;

    public abstract void setActivity(ManualReviewActivity Activity);

    /**
     * Each view is passed in by a subclass that has already located it; the references are final,
     * so they are set exactly once here, after the base class has received the root and the count
     * of observable slots.
     */
    protected ManualReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , TextView subtitle
            , TextView label
            , TextView description
            , ImageView icon
            , TextView hint
            , TextView caption
            , ToolbarBinding toolbarBinding
            , MaterialButton confirmButton
            , MaterialButton cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
        this.icon = icon;
        this.hint = hint;
        this.caption = caption;
        this.toolbarBinding = toolbarBinding;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}

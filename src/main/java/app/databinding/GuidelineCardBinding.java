/*
 * Abstract data binding base for a card built around a ConstraintLayout Guideline. It stores an
 * icon and three text views (title, subtitle, caption) as public final fields, and holds a
 * GuidelineViewModel in mViewModel for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import guideline.GuidelineViewModel;

public abstract class GuidelineCardBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView captionView;

    protected GuidelineViewModel mViewModel;

    /**
     * Parameters run guideline, title, icon, subtitle, caption; a subclass must pass views in this
     * order.
     */
    protected GuidelineCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, TextView titleView, ImageView iconView, TextView subtitleView,
        TextView captionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
    }
}

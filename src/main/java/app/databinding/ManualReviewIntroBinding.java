/*
 * Holds the manual-review intro screen's views (a continue button, title, subtitle and footer
 * texts, an image, a linear content container and the nested toolbar binding), plus the bound
 * activity. setActivity is abstract; the subclass implements it and decides what refreshes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.customer.views.ManualReviewIntroActivity;

public abstract class ManualReviewIntroBinding extends ViewDataBinding {

    public final MaterialButton continueButton;
    public final LinearLayout contentLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView imageView;
    /**
     * Nested toolbar binding; its views are reached through it rather than as fields here.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView footerView;
    protected ManualReviewIntroActivity mActivity;

    protected ManualReviewIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton continueButton
        , LinearLayout contentLayout
        , TextView titleView
        , TextView subtitleView
        , ImageView imageView
        , ToolbarBinding toolbarBinding
        , TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.toolbarBinding = toolbarBinding;
        this.footerView = footerView;
    }
    public abstract void setActivity( ManualReviewIntroActivity Activity);

}

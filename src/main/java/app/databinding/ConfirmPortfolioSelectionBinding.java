/*
 * Holds the confirm-portfolio screen's views (confirm and cancel buttons, a scroll view, a linear
 * layout, an image, title and subtitle texts and a nested toolbar binding), together with the
 * activity bound to them. The subclass implements setActivity. getActivity returns the current
 * mActivity, which is null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.investments.onboarding.views.ConfirmPortfolioSelectionActivity;

public abstract class ConfirmPortfolioSelectionBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;
    public final Button cancelButton;
    public final LinearLayout layout;
    public final ScrollView scrollView;
    public final ImageView imageView;
    /**
     * Nested binding for the included toolbar, so its views are reached through this object rather
     * than as direct fields.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView titleView;
    public final TextView subtitleView;
    protected ConfirmPortfolioSelectionActivity mActivity;

    protected ConfirmPortfolioSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton confirmButton
        , Button cancelButton
        , LinearLayout layout
        , ScrollView scrollView
        , ImageView imageView
        , ToolbarBinding toolbarBinding
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.layout = layout;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setActivity( ConfirmPortfolioSelectionActivity Activity);

    /**
     * Plain read of the protected field, with no rebind and no null check.
     */
    public ConfirmPortfolioSelectionActivity getActivity() {
        return mActivity;
    }

}

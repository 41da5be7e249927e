/*
 * Abstract data-binding class for a management-fees layout: it stores a ConstraintLayout, an icon,
 * four text views and a bindable activity that a concrete subclass sets through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.investments.upsell.views.InvestManagementFeesActivity;

public abstract class InvestManagementFeesBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView footerText;

    @Bindable
    protected InvestManagementFeesActivity mActivity;

    /**
     * The title parameter is named titleTextView but stored in titleText; the other views follow
     * in field order after the binding component, root view and observable count.
     */
    protected InvestManagementFeesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout root, ImageView icon, TextView titleTextView, TextView subtitleText, TextView valueText, TextView footerText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.titleText = titleTextView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public abstract void setActivity(@Nullable InvestManagementFeesActivity activity);

}

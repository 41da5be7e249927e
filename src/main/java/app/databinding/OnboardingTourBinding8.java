/*
 * Abstract base for an onboarding tour binding. It keeps the icon, primary button, title and
 * detail views, plus the OnboardingTourActivity that a subclass binds into them through
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.onboarding.views.OnboardingTourActivity;

public abstract class OnboardingTourBinding8 extends ViewDataBinding {

    public final ImageView iconView;
    public final MaterialButton primaryButton;
    public final TextView titleText;
    public final TextView detailText;
    protected OnboardingTourActivity activity;

    /**
     * The parameters run primaryButton first and then iconView, unlike the order of the fields, so
     * a subclass must pass the button first; localFieldCount is passed straight to
     * ViewDataBinding.
     */
    protected OnboardingTourBinding8(Object bindingComponent, View root, int localFieldCount
        , MaterialButton primaryButton, ImageView iconView, TextView titleText, TextView detailText
        ) {

        super(bindingComponent, root, localFieldCount
        );
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    public abstract void setActivity(OnboardingTourActivity Activity);

}

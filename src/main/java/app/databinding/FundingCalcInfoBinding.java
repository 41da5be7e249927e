/*
 * Data-binding base for a funding calculation info screen, keeping typed references to a title,
 * subtitle, icon, continue button and an included toolbar binding. setActivity is left to a
 * subclass, which stores the activity in the protected field for its bindings to read.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.investments.onboarding.views.InvestFundingCalcInfoActivity;

public abstract class FundingCalcInfoBinding extends ViewDataBinding {
    public final TextView titleText;
    public final MaterialButton continueButton;
    public final ToolbarBinding toolbarBinding;
    public final TextView subtitleText;
    public final ImageView iconImage;
    protected InvestFundingCalcInfoActivity activity;

    /**
     * The first three arguments pass unchanged to ViewDataBinding; the view references are
     * assigned once here and never replaced.
     */
    protected FundingCalcInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , MaterialButton continueButton
        , TextView subtitleText
        , ImageView iconImage
        , ToolbarBinding toolbarBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.continueButton = continueButton;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setActivity(InvestFundingCalcInfoActivity activity);
}

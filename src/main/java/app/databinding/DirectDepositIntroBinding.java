/*
 * Declares the bound views of the direct-deposit intro layout as public final fields, plus a
 * nested ToolbarBinding, all set once by the protected constructor that a concrete subclass calls.
 * A protected activity field is kept for the subclass, which implements setActivity. Both inflate
 * methods end in inflateInternal with this layout, no parent and no attaching; the one-argument
 * form supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.funding.directdeposit.views.DirectDepositIntroActivity;

public abstract class DirectDepositIntroBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout contentLayout;
    public final TextView infoText;
    public final TextView detailText;
    public final ConstraintLayout bottomLayout;
    public final TextView footerText;
    public final MaterialButton actionButton;
    public final TextView captionText;
    public final TextView headingText;
    public final TextView bodyText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ToolbarBinding toolbarBinding;
    /**
     * This constructor leaves it null; setActivity is the declared way to supply it.
     */
    protected DirectDepositIntroActivity activity;

    protected DirectDepositIntroBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton primaryButton, TextView titleText, TextView subtitleText, MaterialButton secondaryButton, ConstraintLayout topLayout, ConstraintLayout contentLayout, TextView infoText, TextView detailText, ConstraintLayout bottomLayout, TextView footerText, MaterialButton actionButton, TextView captionText, TextView headingText, TextView bodyText, Guideline startGuideline, Guideline endGuideline, ToolbarBinding toolbarBinding) {
        // localFieldCount is the number of observable slots the subclass will register; this class
        // registers none itself.
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.topLayout = topLayout;
        this.contentLayout = contentLayout;
        this.infoText = infoText;
        this.detailText = detailText;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.headingText = headingText;
        this.bodyText = bodyText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.toolbarBinding = toolbarBinding;
    }

    public static DirectDepositIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DirectDepositIntroBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add getRoot() to a view
        // hierarchy itself. The cast relies on inflateInternal returning this layout's generated
        // subclass.
        return (DirectDepositIntroBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_direct_deposit_intro, null, false, bindingComponent);
    }

    public abstract void setActivity(DirectDepositIntroActivity activity);
}

/*
 * Holds typed references to the twenty-two views of the goal allocation details layout: two
 * JalvotorSlider instances, a group whose names share the sss prefix, a projected savings
 * component and a bottom save button. The inflate overloads build the layout and hand its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves twenty-one
 * children by id and takes the root itself as container. It stops with a NullPointerException at
 * the first missing id, so any instance it returns has every field set.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrevik.design.qdl2.components.ButtonPrimaryBottomComponent;
import com.torrevik.design.qdl2.components.TitleSubAltComponent;
import com.torrevik.design.qdl2.nonapproved.ListActionImageComponent;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.design.qdl3.components.ParagraphBComponent;
import com.torrevik.R;
import com.torrevik.jalvotor.allocation.detail.components.BudgetOverviewComponent;
import com.torrevik.jalvotor.allocation.detail.components.BudgetWarningComponent;
import com.torrevik.jalvotor.allocation.detail.views.JalvotorChipGroupComponent;
import com.torrevik.jalvotor.allocation.detail.views.JalvotorProjectedSavingsComponent;
import com.torrevik.jalvotor.allocation.detail.views.JalvotorSlider;
import androidx.viewbinding.ViewBindings;

public final class GoalAllocationDetailsBinding {
    /**
     * Same object as container; both are the root view passed to bind.
     */
    private final ConstraintLayout rootView;
    /**
     * Looked up under the id arrow, not arrowIcon, so a search of the layout for arrowIcon finds
     * nothing.
     */
    public final ImageView arrowIcon;
    public final AppCompatTextView caption;
    public final JalvotorChipGroupComponent chipGroup;
    /**
     * This is the root view itself rather than a looked-up child, so no id check guards it; only
     * the cast in bind does.
     */
    public final ConstraintLayout container;
    public final SquircleImageComponent fundingIcon;
    public final SquircleImageComponent goalIcon;
    public final TitleSubAltComponent goalInfo;
    public final TextView paycheckPercentage;
    public final JalvotorSlider paycheckSlider;
    public final JalvotorProjectedSavingsComponent projectedSavings;
    public final ButtonPrimaryBottomComponent saveButton;
    public final TextView sssAmountSubtitle;
    public final TextView sssAmountTitle;
    public final BudgetOverviewComponent sssBudgetOverview;
    public final BudgetWarningComponent sssBudgetWarning;
    public final SquircleImageComponent sssIcon;
    public final ListActionImageComponent sssListAction;
    public final ParagraphBComponent sssParagraph;
    /**
     * A nested ConstraintLayout found by the id sss_section, distinct from the container root.
     */
    public final ConstraintLayout sssSection;
    public final JalvotorSlider sssSlider;
    public final TitleSubAltComponent sssTitleSubtitle;
    public final Toolbar toolbar;
    /**
     * Private and called only from bind once every lookup has succeeded, which is how the public
     * fields stay non-null.
     */
    private GoalAllocationDetailsBinding(ConstraintLayout rootView, ImageView arrowIcon,
        AppCompatTextView caption, JalvotorChipGroupComponent chipGroup, ConstraintLayout container,
        SquircleImageComponent fundingIcon, SquircleImageComponent goalIcon,
        TitleSubAltComponent goalInfo, TextView paycheckPercentage, JalvotorSlider paycheckSlider,
        JalvotorProjectedSavingsComponent projectedSavings, ButtonPrimaryBottomComponent saveButton,
        TextView sssAmountSubtitle, TextView sssAmountTitle, BudgetOverviewComponent sssBudgetOverview,
        BudgetWarningComponent sssBudgetWarning, SquircleImageComponent sssIcon,
        ListActionImageComponent sssListAction, ParagraphBComponent sssParagraph,
        ConstraintLayout sssSection, JalvotorSlider sssSlider, TitleSubAltComponent sssTitleSubtitle,
        Toolbar toolbar) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.caption = caption;
        this.chipGroup = chipGroup;
        this.container = container;
        this.fundingIcon = fundingIcon;
        this.goalIcon = goalIcon;
        this.goalInfo = goalInfo;
        this.paycheckPercentage = paycheckPercentage;
        this.paycheckSlider = paycheckSlider;
        this.projectedSavings = projectedSavings;
        this.saveButton = saveButton;
        this.sssAmountSubtitle = sssAmountSubtitle;
        this.sssAmountTitle = sssAmountTitle;
        this.sssBudgetOverview = sssBudgetOverview;
        this.sssBudgetWarning = sssBudgetWarning;
        this.sssIcon = sssIcon;
        this.sssListAction = sssListAction;
        this.sssParagraph = sssParagraph;
        this.sssSection = sssSection;
        this.sssSlider = sssSlider;
        this.sssTitleSubtitle = sssTitleSubtitle;
        this.toolbar = toolbar;
    }
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static GoalAllocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent there is nothing to attach to, and the root's XML layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static GoalAllocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false even when attachToParent is true, so the addView below and bind both
        // receive the layout root itself rather than parent.
        View root = inflater.inflate(R.layout.activity_jalvotor_goal_allocation_details, parent, false);
        // attachToParent true with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static GoalAllocationDetailsBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        // id is reassigned before each lookup. If chipGroup were missing, the block would exit
        // with id equal to R.id.chipGroup, after arrow and caption had been found, and the message
        // would name chipGroup.
        missingId: {
            id = R.id.arrow;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.caption;
            AppCompatTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }
            id = R.id.chipGroup;
            JalvotorChipGroupComponent chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }
            // The cast sits mid-sequence. A root that is not a ConstraintLayout throws
            // ClassCastException here only after arrow, caption and chipGroup were found, and
            // before any later id is checked. The cast does not change id.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = R.id.fundingIcon;
            SquircleImageComponent fundingIcon = ViewBindings.findChildViewById(rootView, id);
            if (fundingIcon == null) {
                break missingId;
            }
            id = R.id.goalIcon;
            SquircleImageComponent goalIcon = ViewBindings.findChildViewById(rootView, id);
            if (goalIcon == null) {
                break missingId;
            }
            id = R.id.goalInfo;
            TitleSubAltComponent goalInfo = ViewBindings.findChildViewById(rootView, id);
            if (goalInfo == null) {
                break missingId;
            }
            id = R.id.paycheckPercentage;
            TextView paycheckPercentage = ViewBindings.findChildViewById(rootView, id);
            if (paycheckPercentage == null) {
                break missingId;
            }
            // paycheckSlider and sssSlider share the JalvotorSlider type, so only the id tells them
            // apart. Swapping ids would still compile.
            id = R.id.paycheckSlider;
            JalvotorSlider paycheckSlider = ViewBindings.findChildViewById(rootView, id);
            if (paycheckSlider == null) {
                break missingId;
            }
            id = R.id.projectedSavings;
            JalvotorProjectedSavingsComponent projectedSavings = ViewBindings.findChildViewById(rootView, id);
            if (projectedSavings == null) {
                break missingId;
            }
            // Field names are camelCase, but the ids mix styles (save_button, sss_*,
            // paycheckSlider); the field-to-id pairing is recorded only in these lookups.
            id = R.id.save_button;
            ButtonPrimaryBottomComponent saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.sss_amount_subtitle;
            TextView sssAmountSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (sssAmountSubtitle == null) {
                break missingId;
            }
            id = R.id.sss_amount_title;
            TextView sssAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (sssAmountTitle == null) {
                break missingId;
            }
            id = R.id.sss_budget_overview;
            BudgetOverviewComponent sssBudgetOverview = ViewBindings.findChildViewById(rootView, id);
            if (sssBudgetOverview == null) {
                break missingId;
            }
            id = R.id.sss_budget_warning;
            BudgetWarningComponent sssBudgetWarning = ViewBindings.findChildViewById(rootView, id);
            if (sssBudgetWarning == null) {
                break missingId;
            }
            id = R.id.sss_icon;
            SquircleImageComponent sssIcon = ViewBindings.findChildViewById(rootView, id);
            if (sssIcon == null) {
                break missingId;
            }
            id = R.id.sss_list_action;
            ListActionImageComponent sssListAction = ViewBindings.findChildViewById(rootView, id);
            if (sssListAction == null) {
                break missingId;
            }
            id = R.id.sss_paragraph;
            ParagraphBComponent sssParagraph = ViewBindings.findChildViewById(rootView, id);
            if (sssParagraph == null) {
                break missingId;
            }
            id = R.id.sss_section;
            ConstraintLayout sssSection = ViewBindings.findChildViewById(rootView, id);
            if (sssSection == null) {
                break missingId;
            }
            // Same type as paycheckSlider, so a wrong id here would still compile and would bind
            // the other slider.
            id = R.id.sss_slider;
            JalvotorSlider sssSlider = ViewBindings.findChildViewById(rootView, id);
            if (sssSlider == null) {
                break missingId;
            }
            id = R.id.sss_title_subtitle;
            TitleSubAltComponent sssTitleSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (sssTitleSubtitle == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // This repeats the cast already done for container, so the first and fifth arguments
            // are the same object.
            return new GoalAllocationDetailsBinding((ConstraintLayout) rootView, arrowIcon, caption,
                chipGroup, container, fundingIcon, goalIcon, goalInfo, paycheckPercentage,
                paycheckSlider, projectedSavings, saveButton, sssAmountSubtitle, sssAmountTitle,
                sssBudgetOverview, sssBudgetWarning, sssIcon, sssListAction, sssParagraph,
                sssSection, sssSlider, sssTitleSubtitle, toolbar);
        }
        // Reached only through a break, so id holds the last id tried, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

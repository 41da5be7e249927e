/*
 * Declares the abstract holder for a goal-creation layout. It keeps final references to the
 * layout's buttons, text inputs, cards, switches, images and an included toolbar binding, plus the
 * activity the layout binds to. A concrete subclass supplies every view reference through the
 * protected constructor. That subclass also implements bindActivity, the only route by which an
 * activity reaches this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.design.qdl2.nonapproved.SquircleImageComponent;
import com.torrevik.goals.create.views.GoalCreationActivity;

/**
 * Abstract because how a bound activity changes these views is decided by the subclass; the fields
 * here are only the shared handles to the inflated views.
 */
public abstract class GoalCreationBinding2 extends ViewDataBinding {
    public final ImageButton backButton;
    public final ImageButton closeButton;
    public final MaterialButton saveButton;
    public final TextView titleText;
    public final TextInputEditText nameInput;
    public final TextInputEditText amountInput;
    public final TextInputEditText noteInput;
    public final LinearLayout contentLayout;
    public final TextView errorText;
    public final ConstraintLayout rootLayout;
    public final MaterialCardView firstCard;
    public final MaterialCardView secondCard;
    public final SimpleDraweeView avatarImage;
    public final SwitchMaterial privateSwitch;
    public final TextView labelText;
    public final TextView hintText;
    public final TextInputLayout nameLayout;
    public final TextInputLayout amountLayout;
    /**
     * Binding of an included layout rather than a plain view, so the toolbar's own views are
     * reached through this object.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final SwitchMaterial sharedSwitch;
    public final SquircleImageComponent goalIcon;
    public final ConstraintLayout footerLayout;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass stores an activity, and
     * subclass binding code has to cope with that.
     */
    protected GoalCreationActivity activity;

    /**
     * Passes bindingComponent, root and localFieldCount straight to ViewDataBinding, where
     * localFieldCount sizes the table of observed fields. Every view argument is stored as given,
     * and several share a type, so a subclass passing them in the wrong positional order would
     * still compile.
     */
    protected GoalCreationBinding2 (Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ImageButton closeButton, MaterialButton saveButton, TextView titleText, TextInputEditText nameInput, TextInputEditText amountInput, TextInputEditText noteInput, LinearLayout contentLayout, TextView errorText, ConstraintLayout rootLayout, MaterialCardView firstCard, MaterialCardView secondCard, SimpleDraweeView avatarImage, SwitchMaterial privateSwitch, TextView labelText, TextView hintText, TextInputLayout nameLayout, TextInputLayout amountLayout, ToolbarBinding toolbarBinding, TextView subtitleText, TextView descriptionText, SwitchMaterial sharedSwitch, SquircleImageComponent goalIcon, ConstraintLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.noteInput = noteInput;
        this.contentLayout = contentLayout;
        this.errorText = errorText;
        this.rootLayout = rootLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.avatarImage = avatarImage;
        this.privateSwitch = privateSwitch;
        this.labelText = labelText;
        this.hintText = hintText;
        this.nameLayout = nameLayout;
        this.amountLayout = amountLayout;
        this.toolbarBinding = toolbarBinding;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.sharedSwitch = sharedSwitch;
        this.goalIcon = goalIcon;
        this.footerLayout = footerLayout;
    }

    /**
     * The only entry point for the activity; nothing in this class reads the activity field, so
     * any effect on the views comes from the implementation.
     */
    public abstract void bindActivity(GoalCreationActivity activity);
}

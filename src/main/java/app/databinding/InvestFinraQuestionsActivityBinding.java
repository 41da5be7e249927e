/*
 * Declares the abstract binding for a form of disclosure questions: a date-of-birth field, a
 * submit button, an included toolbar, and for each question a checkbox, text inputs with their
 * wrapping layouts, a question label and an error label. The constructor only stores views that
 * the caller has already resolved, in public final fields that screen code reads directly. The
 * activity variable is protected and stays null until an implementation of the abstract
 * setActivity assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrevik.investments.onboarding.views.InvestFinraQuestionsActivity;

/**
 * Extends ViewDataBinding, so dirty tracking, rebind scheduling and observable registration come
 * from the library; this class adds only the view fields and the variable.
 */
public abstract class InvestFinraQuestionsActivityBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText dobInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout dobInputLayout;
    /**
     * The included toolbar layout is held as its own binding object, not as a plain view.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final com.google.android.material.button.MaterialButton submitButton;
    /**
     * Five checkboxes, one per question; the name inputs, question labels and error labels that
     * belong to them are separate fields below.
     */
    @NonNull
    public final CheckBox affiliatedCheckbox;
    @NonNull
    public final CheckBox controlCompanyCheckbox;
    @NonNull
    public final CheckBox trustedContactCheckbox;
    @NonNull
    public final CheckBox politicalCheckbox;
    @NonNull
    public final CheckBox politicalOrganisationCheckbox;
    /**
     * Each TextInputEditText is paired with the TextInputLayout that wraps it: the edit text holds
     * the typed value, and the layout carries hint and error state.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText affiliatedNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout affiliatedNameLayout;
    @NonNull
    public final TextView affiliatedQuestion;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText controlCompanyNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout controlCompanyNameLayout;
    /**
     * The trusted contact group has four input pairs: first name, family name, phone and email.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText trustedFirstNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout trustedFirstNameLayout;
    @NonNull
    public final TextView controlCompanyQuestion;
    @NonNull
    public final TextView trustedContactQuestion;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText trustedFamilyNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout trustedFamilyNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText trustedPhoneInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout trustedPhoneLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText trustedEmailInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout trustedEmailLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText politicalOrganisationInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout politicalOrganisationLayout;
    /**
     * Error labels are plain TextViews, separate from the error area each TextInputLayout
     * provides.
     */
    @NonNull
    public final TextView affiliatedError;
    @NonNull
    public final TextView controlCompanyError;
    @NonNull
    public final TextView trustedContactError;
    @NonNull
    public final TextView politicalError;
    @NonNull
    public final TextView politicalQuestion;
    // variables
    protected InvestFinraQuestionsActivity activity;

    /**
     * Parameter order differs from field order: toolbarBinding comes after trustedContactQuestion.
     * A caller must follow this list exactly, because swapping two views of the same type would
     * compile but bind the wrong view.
     */
    protected InvestFinraQuestionsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText dobInput
            , com.google.android.material.textfield.TextInputLayout dobInputLayout
            , com.google.android.material.button.MaterialButton submitButton
            , CheckBox affiliatedCheckbox
            , CheckBox controlCompanyCheckbox
            , CheckBox trustedContactCheckbox
            , CheckBox politicalCheckbox
            , CheckBox politicalOrganisationCheckbox
            , com.google.android.material.textfield.TextInputEditText affiliatedNameInput
            , com.google.android.material.textfield.TextInputLayout affiliatedNameLayout
            , TextView affiliatedQuestion
            , com.google.android.material.textfield.TextInputEditText controlCompanyNameInput
            , com.google.android.material.textfield.TextInputLayout controlCompanyNameLayout
            , com.google.android.material.textfield.TextInputEditText trustedFirstNameInput
            , com.google.android.material.textfield.TextInputLayout trustedFirstNameLayout
            , TextView controlCompanyQuestion
            , TextView trustedContactQuestion
            , ToolbarBinding toolbarBinding
            , com.google.android.material.textfield.TextInputEditText trustedFamilyNameInput
            , com.google.android.material.textfield.TextInputLayout trustedFamilyNameLayout
            , com.google.android.material.textfield.TextInputEditText trustedPhoneInput
            , com.google.android.material.textfield.TextInputLayout trustedPhoneLayout
            , com.google.android.material.textfield.TextInputEditText trustedEmailInput
            , com.google.android.material.textfield.TextInputLayout trustedEmailLayout
            , com.google.android.material.textfield.TextInputEditText politicalOrganisationInput
            , com.google.android.material.textfield.TextInputLayout politicalOrganisationLayout
            , TextView affiliatedError
            , TextView controlCompanyError
            , TextView trustedContactError
            , TextView politicalError
            , TextView politicalQuestion
            ) {
        // _localFieldCount sizes the library's table of observable registrations, so it must cover
        // every local field id the concrete binding registers.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored as given, with no null check; the @NonNull contract rests on
        // the caller.
        this.dobInput = dobInput;
        this.dobInputLayout = dobInputLayout;
        this.toolbarBinding = toolbarBinding;
        this.submitButton = submitButton;
        this.affiliatedCheckbox = affiliatedCheckbox;
        this.controlCompanyCheckbox = controlCompanyCheckbox;
        this.trustedContactCheckbox = trustedContactCheckbox;
        this.politicalCheckbox = politicalCheckbox;
        this.politicalOrganisationCheckbox = politicalOrganisationCheckbox;
        this.affiliatedNameInput = affiliatedNameInput;
        this.affiliatedNameLayout = affiliatedNameLayout;
        this.affiliatedQuestion = affiliatedQuestion;
        this.controlCompanyNameInput = controlCompanyNameInput;
        this.controlCompanyNameLayout = controlCompanyNameLayout;
        this.trustedFirstNameInput = trustedFirstNameInput;
        this.trustedFirstNameLayout = trustedFirstNameLayout;
        this.controlCompanyQuestion = controlCompanyQuestion;
        this.trustedContactQuestion = trustedContactQuestion;
        this.trustedFamilyNameInput = trustedFamilyNameInput;
        this.trustedFamilyNameLayout = trustedFamilyNameLayout;
        this.trustedPhoneInput = trustedPhoneInput;
        this.trustedPhoneLayout = trustedPhoneLayout;
        this.trustedEmailInput = trustedEmailInput;
        this.trustedEmailLayout = trustedEmailLayout;
        this.politicalOrganisationInput = politicalOrganisationInput;
        this.politicalOrganisationLayout = politicalOrganisationLayout;
        this.affiliatedError = affiliatedError;
        this.controlCompanyError = controlCompanyError;
        this.trustedContactError = trustedContactError;
        this.politicalError = politicalError;
        this.politicalQuestion = politicalQuestion;
    }

    /**
     * Abstract, so the concrete binding decides which dirty bit to set and how to request a rebind
     * when the activity changes; null is accepted.
     */
    public abstract void setActivity(@Nullable InvestFinraQuestionsActivity Activity);
}

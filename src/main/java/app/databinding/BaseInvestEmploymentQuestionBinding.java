/*
 * Keeps the eleven views of the employment question screen as final public fields, each assigned
 * once by the constructor in parameter order. Employer, position and years each come as an edit
 * text plus its enclosing input layout. The activity field is protected and never assigned here,
 * so it stays null until the subclass's setActivity stores a value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.investments.onboarding.views.InvestEmploymentQuestionActivity;

/**
 * Base of InvestEmploymentQuestionBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseInvestEmploymentQuestionBinding extends ViewDataBinding {
    public final MaterialButton continueButton;
    public final TextView description;
    /**
     * The text is typed into employerEditText; employerInputLayout wraps it, and the same split
     * holds for position and years below.
     */
    public final TextInputEditText employerEditText;
    public final TextInputLayout employerInputLayout;
    public final TextInputEditText positionEditText;
    public final TextInputLayout positionInputLayout;
    public final TextView question;
    public final TextView questionTitleText;
    public final ToolbarBinding toolbar;
    public final TextInputEditText yearsEditText;
    public final TextInputLayout yearsInputLayout;
    protected InvestEmploymentQuestionActivity activity;

    /**
     * Several parameters share a type (three edit texts, three input layouts, three text views),
     * so swapping two of them compiles but points the fields at the wrong views. Callers must keep
     * this exact order.
     */
    protected BaseInvestEmploymentQuestionBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton continueButton
            , TextView description
            , TextInputEditText employerEditText
            , TextInputLayout employerInputLayout
            , TextInputEditText positionEditText
            , TextInputLayout positionInputLayout
            , TextView question
            , TextView questionTitleText
            , ToolbarBinding toolbar
            , TextInputEditText yearsEditText
            , TextInputLayout yearsInputLayout) {
        // The superclass receives its three arguments before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.description = description;
        this.employerEditText = employerEditText;
        this.employerInputLayout = employerInputLayout;
        this.positionEditText = positionEditText;
        this.positionInputLayout = positionInputLayout;
        this.question = question;
        this.questionTitleText = questionTitleText;
        this.toolbar = toolbar;
        this.yearsEditText = yearsEditText;
        this.yearsInputLayout = yearsInputLayout;
    }

    /**
     * Abstract, so storing the activity and refreshing the views is left to the subclass.
     */
    public abstract void setActivity(InvestEmploymentQuestionActivity activity);
}

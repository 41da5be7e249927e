/*
 * Declares the views a reset-password screen binds and the ResetPasswordActivity variable a
 * subclass fills in through setActivity. The constructor stores each view once, so the public
 * fields are final and are fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.password.ResetPasswordActivity;

/**
 * Base of ResetPasswordBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class ResetPasswordBindingBase extends ViewDataBinding {
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final LinearLayout resetPasswordFields;
    public final TextView resetPasswordInstructions;
    public final MaterialButton submitButton;
    /**
     * A nested binding for an included toolbar layout, not a plain view.
     */
    public final ToolbarBinding toolbar;
    /**
     * Protected so the subclass's setActivity can store it; this class never reads it.
     */
    protected ResetPasswordActivity activity;

    protected ResetPasswordBindingBase(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText emailInput
            , TextInputLayout emailInputLayout
            , LinearLayout resetPasswordFields
            , TextView resetPasswordInstructions
            , MaterialButton submitButton
            , ToolbarBinding toolbar) {
        // localFieldCount tells the superclass how many observable fields the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailInputLayout = emailInputLayout;
        this.resetPasswordFields = resetPasswordFields;
        this.resetPasswordInstructions = resetPasswordInstructions;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which stores the activity and schedules a rebind.
     */
    public abstract void setActivity(ResetPasswordActivity Activity);
}

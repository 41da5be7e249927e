package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of EmailMissingBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class EmailMissingBindingBase extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    public final android.widget.ImageView emailIcon;
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    public final android.widget.TextView labelDescription;
    public final android.widget.TextView labelTitle;
    public final com.google.android.material.button.MaterialButton submitButton;
    public final ToolbarBinding toolbarBinding;
    protected com.torrevik.activities.signup.views.EmailMissingActivity mActivity;

    protected EmailMissingBindingBase(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.textfield.TextInputEditText emailInput
            , android.widget.ImageView emailIcon
            , com.google.android.material.textfield.TextInputLayout emailLayout
            , android.widget.TextView labelDescription
            , android.widget.TextView labelTitle
            , com.google.android.material.button.MaterialButton submitButton
            , ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.emailInput = emailInput;
        this.emailIcon = emailIcon;
        this.emailLayout = emailLayout;
        this.labelDescription = labelDescription;
        this.labelTitle = labelTitle;
        this.submitButton = submitButton;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setActivity(com.torrevik.activities.signup.views.EmailMissingActivity Activity);
}

/*
 * Declares the view references and the activity variable for the email-missing screen's layout,
 * and leaves the binding logic to a subclass that implements setActivity. The static inflate
 * methods are the entry points: both inflate the activity_email_missing layout and cast the result
 * to this type, so that layout must produce a binding of this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.activities.signup.views.EmailMissingActivity;

public abstract class EmailMissingActivityBinding extends ViewDataBinding {
    protected EmailMissingActivity mActivity;
    // views
    public final TextInputEditText emailInput;
    public final ImageView logo;
    public final TextInputLayout emailLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final MaterialButton submitButton;
    public final ToolbarBinding toolbarBinding;

    public abstract void setActivity(EmailMissingActivity Activity);

    /**
     * Takes views that a subclass has already located and stores them once; the fields are final,
     * so these references cannot change for the binding's lifetime.
     */
    protected EmailMissingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText emailInput
            , ImageView logo
            , TextInputLayout emailLayout
            , TextView titleText
            , TextView descriptionText
            , MaterialButton submitButton
            , ToolbarBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emailInput = emailInput;
        this.logo = logo;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.submitButton = submitButton;
        this.toolbarBinding = toolbarBinding;
    }

    public static EmailMissingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmailMissingActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (EmailMissingActivityBinding) ViewDataBinding.inflateInternal(inflater, com.torrevik.R.layout.activity_email_missing, null, false, bindingComponent);
    }

}

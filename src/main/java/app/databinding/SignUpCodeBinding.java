/*
 * Abstract binding base for the sign-up code screen. Its constructor stores the header text,
 * scroll container, code field with a TextInputLayout, submit button and a Toolbar view as public
 * final fields. mActivity holds the SignUpCodeActivity that the concrete subclass's setActivity
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.signup.views.SignUpCodeActivity;

public abstract class SignUpCodeBinding extends ViewDataBinding {
    public final TextView headerText;
    public final ScrollView scrollContainer;
    public final TextInputEditText codeField;
    public final MaterialButton submitButton;
    public final TextInputLayout codeLayout;
    /**
     * A plain view from the layout, unlike the ToolbarBinding held by other screens, so it carries
     * no bindings of its own.
     */
    public final Toolbar toolbar;
    protected SignUpCodeActivity mActivity;
    protected SignUpCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headerText, ScrollView scrollContainer, TextInputEditText codeField,
        MaterialButton submitButton, TextInputLayout codeLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.scrollContainer = scrollContainer;
        this.codeField = codeField;
        this.submitButton = submitButton;
        this.codeLayout = codeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(SignUpCodeActivity Activity);

}

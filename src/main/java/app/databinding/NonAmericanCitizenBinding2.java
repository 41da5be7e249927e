/*
 * Declares an abstract binding holding a submit button, a message text view and an included
 * toolbar binding; a subclass implements bindActivity to connect a NonAmericanCitizenActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.investments.onboarding.views.NonAmericanCitizenActivity;

public abstract class NonAmericanCitizenBinding2 extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final TextView messageText;
    public final ToolbarBinding toolbarBinding;
    protected NonAmericanCitizenActivity activity;

    /**
     * The generic parameter names map to submitButton and messageText, in that order.
     */
    protected NonAmericanCitizenBinding2 (Object bindingComponent, View root, int localFieldCount, MaterialButton materialButton, TextView textView, ToolbarBinding toolbarBinding) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = materialButton;
        this.messageText = textView;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void bindActivity(NonAmericanCitizenActivity activity);
}

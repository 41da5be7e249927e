/*
 * Abstract data-binding base for a recipient form: seven text inputs, each paired with its input
 * layout, a submit button and the binding of an included toolbar, all stored once as final fields.
 * The activity field is protected and starts out empty. bindActivity is the only declared hook for
 * attaching an activity, and subclasses implement it. Callers reach the views through the public
 * fields after construction.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrevik.activities.check.recipient.create.CreateCheckRecipientActivity;

public abstract class CreateCheckRecipientBinding2 extends ViewDataBinding {

    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;
    public final MaterialButton submitButton;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthInputLayout;
    public final TextInputEditText fifthInput;
    public final TextInputLayout fifthInputLayout;
    public final TextInputEditText sixthInput;
    public final TextInputLayout sixthInputLayout;
    protected CreateCheckRecipientActivity activity;
    public final ToolbarBinding toolbarBinding;
    public final TextInputEditText seventhInput;
    public final TextInputLayout seventhInputLayout;

    /**
     * Inputs and their layouts arrive interleaved, each edit text followed by its layout, except
     * that submitButton sits between the third and fourth pairs and toolbarBinding comes before
     * the seventh pair. A subclass must pass the views in exactly this order, because many
     * arguments share a type and a swap still compiles.
     */
    protected CreateCheckRecipientBinding2(Object bindingComponent, View root, int localFieldCount
            , TextInputEditText firstInput
            , TextInputLayout firstInputLayout
            , TextInputEditText secondInput
            , TextInputLayout secondInputLayout
            , TextInputEditText thirdInput
            , TextInputLayout thirdInputLayout
            , MaterialButton submitButton
            , TextInputEditText fourthInput
            , TextInputLayout fourthInputLayout
            , TextInputEditText fifthInput
            , TextInputLayout fifthInputLayout
            , TextInputEditText sixthInput
            , TextInputLayout sixthInputLayout
            , ToolbarBinding toolbarBinding
            , TextInputEditText seventhInput
            , TextInputLayout seventhInputLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.submitButton = submitButton;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInput = sixthInput;
        this.sixthInputLayout = sixthInputLayout;
        this.toolbarBinding = toolbarBinding;
        this.seventhInput = seventhInput;
        this.seventhInputLayout = seventhInputLayout;
    }

    /**
     * Implemented by subclasses; nothing in this class calls it or reads the activity field.
     */
    public abstract void bindActivity(CreateCheckRecipientActivity Activity);

}

/*
 * Abstract data-binding class for an expense-entry layout: it holds final references to a save
 * button, five text inputs, three labels and an included toolbar binding, plus a bindable activity
 * that a concrete subclass sets through setActivity. The constructor hands the binding component,
 * root view and observable count to ViewDataBinding and then only stores the views it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.allarel.views.AllaRelYourExpensesActivity;

public abstract class AllaRelBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final EditText amountInput;
    @NonNull
    public final EditText descriptionInput;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText categoryInput;
    @NonNull
    public final EditText dateInput;
    @NonNull
    public final TextView hintLabel;
    @NonNull
    public final TextView remainingLabel;
    @NonNull
    public final TextView totalLabel;
    /**
     * The included toolbar layout is held as its own binding object rather than as a single view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @Bindable
    protected AllaRelYourExpensesActivity mActivity;

    /**
     * The inputs come in the order amount, name, description, date, category and the labels as
     * total, remaining, hint, which differs from the field order, so callers must pass views in
     * this parameter order.
     */
    protected AllaRelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     MaterialButton saveButton,
                                     EditText amountInput, EditText nameInput, EditText descriptionInput, EditText dateInput,
                                     EditText categoryInput, TextView totalLabel, TextView remainingLabel, TextView hintLabel, ToolbarBinding toolbar) {

        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.amountInput = amountInput;
        this.nameInput = nameInput;
        this.descriptionInput = descriptionInput;
        this.dateInput = dateInput;
        this.categoryInput = categoryInput;
        this.totalLabel = totalLabel;
        this.remainingLabel = remainingLabel;
        this.hintLabel = hintLabel;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@Nullable AllaRelYourExpensesActivity activity);

}

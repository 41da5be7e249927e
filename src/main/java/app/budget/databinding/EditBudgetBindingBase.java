/*
 * Holds the edit-budget screen's public view references and the protected activity variable for
 * EditBudgetBinding, which supplies the views from its mapped bindings array and implements
 * setActivity.
 */
package app.budget.databinding;

public abstract class EditBudgetBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.EditText textInput;

    // variables
    protected com.torrevik.budget.edit.EditBudgetActivity activity;

    @androidx.annotation.NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Passes the observable slot count to ViewDataBinding; EditBudgetBinding gives 2, one per
     * observable it watches.
     */
    protected EditBudgetBindingBase(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.EditText textInput
        , com.google.android.material.button.MaterialButton actionButton
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textInput = textInput;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(@androidx.annotation.Nullable com.torrevik.budget.edit.EditBudgetActivity EditBudgetActivity);

}

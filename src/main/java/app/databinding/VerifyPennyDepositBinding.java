/*
 * Base binding for the penny-deposit verification screen. It exposes icons, the container, bank
 * and account spinners, labels, a submit button and the included toolbar's own binding as final
 * fields. setActivity is left abstract, so a subclass decides how the VerifyPennyDepositActivity
 * is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.accounts.views.VerifyPennyDepositActivity;

public abstract class VerifyPennyDepositBinding extends ViewDataBinding {

    protected VerifyPennyDepositActivity activity;

    public final ImageView icon;
    public final RelativeLayout container;
    public final TextView statusText;
    public final ImageView bankIcon;
    public final Spinner bankSpinner;
    public final TextView labelText;
    public final Spinner accountSpinner;
    public final TextView amountLabel;
    /**
     * A nested binding for the included toolbar layout rather than a view, so the toolbar's views
     * are reached through it.
     */
    public final ToolbarBinding includedToolbar;
    public final MaterialButton submitButton;
    public final ImageView closeIcon;

    /**
     * closeIcon comes before submitButton in the parameter list, though the fields are declared
     * the other way round; callers must pass arguments in parameter order.
     */
    protected VerifyPennyDepositBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, RelativeLayout container, TextView statusText, ImageView bankIcon, Spinner bankSpinner, TextView labelText, Spinner accountSpinner, TextView amountLabel, ToolbarBinding includedToolbar, ImageView closeIcon, MaterialButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.statusText = statusText;
        this.bankIcon = bankIcon;
        this.bankSpinner = bankSpinner;
        this.labelText = labelText;
        this.accountSpinner = accountSpinner;
        this.amountLabel = amountLabel;
        this.includedToolbar = includedToolbar;
        this.closeIcon = closeIcon;
        this.submitButton = submitButton;
    }

    public abstract void setActivity(VerifyPennyDepositActivity activity);
}

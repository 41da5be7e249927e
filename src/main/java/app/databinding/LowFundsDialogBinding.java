/*
 * Abstract base for the low-funds dialog binding. It holds the confirm, cancel and message views
 * taken from the layout, plus the LowFundsDialogActivity that a subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torrevik.activities.dialogs.LowFundsDialogActivity;

public abstract class LowFundsDialogBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final Button cancelButton;
    public final TextView messageText;
    protected LowFundsDialogActivity activity;

    /**
     * The views arrive already looked up, in the order confirm, cancel, message; localFieldCount
     * is passed straight to ViewDataBinding.
     */
    protected LowFundsDialogBinding(Object bindingComponent, View root, int localFieldCount
        , Button confirmButton, Button cancelButton, TextView messageText
        ) {

        super(bindingComponent, root, localFieldCount
        );
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }

    public abstract void setActivity(LowFundsDialogActivity Activity);

}

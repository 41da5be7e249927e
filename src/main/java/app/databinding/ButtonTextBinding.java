/*
 * Abstract data binding base for a layout with one action button and one title text view. The
 * constructor hands the root and local observable field count to ViewDataBinding and keeps the two
 * views as public final fields, with a BankConnectionIssueItemViewModel slot in mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import settings.accounts.viewmodels.BankConnectionIssueItemViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {

    public final MaterialButton actionButton;
    public final TextView titleView;

    protected BankConnectionIssueItemViewModel mViewModel;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton actionButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
    }
}

/*
 * Base binding exposing three buttons and a title text as final fields, assigned once in the
 * constructor, with a protected HoldingSelectTypeViewModel field for subclasses that wire the
 * buttons to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.title.HoldingSelectTypeViewModel;

public abstract class ThreeButtonBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView titleText;

    protected HoldingSelectTypeViewModel actionHandler;

    /**
     * localFieldCount is the number of observables ViewDataBinding will track for the subclass.
     */
    protected ThreeButtonBinding(Object bindingComponent, View root, int localFieldCount, Button firstButton, Button secondButton, Button thirdButton, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.titleText = titleText;
    }
}

/*
 * Base binding holding a single RadioButton plus a protected InvestmentRadioButtonViewModel field;
 * the constructor stores the button, and subclasses bind the two together.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.invest.InvestmentRadioButtonViewModel;

public abstract class RadioBinding extends ViewDataBinding {

    public final RadioButton radioButton;

    protected InvestmentRadioButtonViewModel selectionHandler;

    protected RadioBinding(Object bindingComponent, View root, int localFieldCount, RadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }
}

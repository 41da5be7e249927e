/*
 * Abstract data-binding base holding a primary and a secondary button as final fields, plus a
 * protected view-model slot. Both buttons share a type, so swapping the constructor arguments
 * still compiles but binds the wrong button.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.invest.viewmodels.EligibleInvestButtonsViewModel;

public abstract class TwoButtonBinding3 extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    protected EligibleInvestButtonsViewModel viewModel;

    protected TwoButtonBinding3(Object bindingComponent, View root, int localFieldCount
            , MaterialButton primaryButton
            , MaterialButton secondaryButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}

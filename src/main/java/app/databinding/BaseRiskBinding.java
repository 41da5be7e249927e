/*
 * Holds three text views and the risk progress bar as final public fields, in parameter order,
 * alongside a protected portfolio page model that only a subclass's setViewModel can fill.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import invest.upsell.PortfolioPageViewModel;

/**
 * Base of InvestRiskBinding: the views it binds, each set once in parameter order, and the variable its
 * subclass sets.
 */
public abstract class BaseRiskBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final com.torrevik.investments.onboarding.views.InvestRiskProgressBar riskProgressBar;
    public final android.widget.TextView riskTitle;
    public final android.widget.TextView titleLabel;
    protected PortfolioPageViewModel viewModel;

    /**
     * titleText, riskTitle and titleLabel are all TextView, so passing them in another order
     * compiles but assigns the wrong views.
     */
    protected BaseRiskBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView titleText
            , com.torrevik.investments.onboarding.views.InvestRiskProgressBar riskProgressBar
            , android.widget.TextView riskTitle
            , android.widget.TextView titleLabel) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.riskProgressBar = riskProgressBar;
        this.riskTitle = riskTitle;
        this.titleLabel = titleLabel;
    }

    /**
     * Abstract; how the model reaches the views and triggers a rebind is up to the subclass.
     */
    public abstract void setViewModel(PortfolioPageViewModel ViewModel);
}

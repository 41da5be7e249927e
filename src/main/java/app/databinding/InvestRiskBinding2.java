/*
 * Holds the views of a portfolio risk card (primary and secondary buttons, title, subtitle and
 * footer texts, and a risk progress bar), with the portfolio item as view model. The subclass
 * implements setViewModel and decides which of these views it refreshes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torrevik.investments.onboarding.views.InvestRiskProgressBar;
import app.invest.InvestPortfolioItem;

public abstract class InvestRiskBinding2 extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final TextView titleView;
    /**
     * Same custom progress type whose level the goal-positions binding sets through a binding
     * adapter.
     */
    public final InvestRiskProgressBar riskProgressBar;
    public final TextView subtitleView;
    public final TextView footerView;
    protected InvestPortfolioItem mViewModel;

    protected InvestRiskBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton primaryButton
        , MaterialButton secondaryButton
        , TextView titleView
        , InvestRiskProgressBar riskProgressBar
        , TextView subtitleView
        , TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.riskProgressBar = riskProgressBar;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
    public abstract void setViewModel( InvestPortfolioItem ViewModel);

}

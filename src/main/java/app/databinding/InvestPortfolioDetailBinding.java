/*
 * Holds the views of a portfolio detail screen: the collapsing app bar with its toolbar, a
 * container, description and subtitle text views, a risk progress bar and a recycler view. The
 * constructor only stores the views a concrete subclass passes in. setActivity is abstract, so the
 * concrete binding decides how the activity is stored and rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torrevik.investments.onboarding.views.InvestPortfolioDetailActivity;
import com.torrevik.investments.onboarding.views.InvestRiskProgressBar;

public abstract class InvestPortfolioDetailBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final LinearLayout container;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView descriptionView;
    public final InvestRiskProgressBar riskProgressBar;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final Toolbar toolbar;
    /**
     * Nothing in this class assigns this field. It is protected so a concrete binding can store
     * and read the activity.
     */
    protected InvestPortfolioDetailActivity activity;

    protected InvestPortfolioDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppBarLayout appBarLayout, LinearLayout container, CollapsingToolbarLayout collapsingToolbar,
                                           TextView descriptionView, InvestRiskProgressBar riskProgressBar,
                                           RecyclerView recyclerView, TextView subtitleView,
                                           Toolbar toolbar) {
        // _localFieldCount tells the base class how many observables the concrete binding may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.collapsingToolbar = collapsingToolbar;
        this.descriptionView = descriptionView;
        this.riskProgressBar = riskProgressBar;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(InvestPortfolioDetailActivity activity);
}

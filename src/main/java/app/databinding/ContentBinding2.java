/*
 * Abstract data-binding base that holds a BudgetOverviewItem model and passes its constructor
 * arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.budget.overview.BudgetOverviewItem;

public abstract class ContentBinding2 extends ViewDataBinding {
    protected BudgetOverviewItem model;

    protected ContentBinding2(Object paramObject, View paramView, int paramInt) {
        super(paramObject, paramView, paramInt);
    }
}

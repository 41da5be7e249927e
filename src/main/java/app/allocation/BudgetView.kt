package app.allocation

import app.awaits.BaseView
import com.torrevik.data.api.bodies.responses.WrappedIncome
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.base.Goal

/**
 * The your-balances screen of the paycheck split: the accounts and goals to split into, and the
 * way on to the expenses screen with the incomes' total (null without incomes).
 */
interface BudgetView : BaseView {
    fun showBalances(
        fundingAccount: Account,
        spendingAccount: Account,
        goals: List<Goal>,
        incomes: ArrayList<WrappedIncome>
    )

    fun openYourExpenses(remaining: Cents?)
    fun setLoading(loading: Boolean)
}

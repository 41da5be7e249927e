package app.allocation

import app.awaits.BaseView
import com.torrevik.data.api.bodies.requests.RequestedBalances
import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.torrevik.data.models.Cents

/**
 * The your-expenses screen of the paycheck split: the amounts the user enters for the funding
 * (external) and spending (torrevik) accounts, and what the presenter shows back.
 */
interface PayAllocationView : BaseView {
    fun getFundingExpenses(): Cents
    fun getFundingCushion(): Cents
    fun getSpendingExpenses(): Cents
    fun getSpendingWst(): Cents
    fun getSpendingCushion(): Cents
    fun navigateToGoals(amountLeftForGoals: Cents, requestedBalances: RequestedBalances, incomes: Cents?)
    fun showPrimaryHeader(title: String, imageUrl: String)
    fun showSecondaryHeader(title: String, imageUrl: String)
    fun showRemainingToGoals(amount: Cents)
    fun showBalances(externalBalance: ExternalBalance, torrevikBalance: TorrevikBalance)
    fun showWstMessage(warningAmount: Cents?)
    fun showCushionRecommendations(fundingCushionRecommendation: Cents, torrevikCushionRecommendation: Cents)
    fun setLoading(loading: Boolean)
    fun setInputEnabled(enabled: Boolean)
    fun showBudgetCoverage(weeksOfCoverage: Double)
}

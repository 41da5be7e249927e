/*
 * Screen the goal funding presenter drives: it shows the balance, the target amount and the
 * account ids, and toggles its form.
 */
package app.funding.inject

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id

internal interface GoalFundingView : BaseView {
    fun showTargetAmount(targetAmount: Cents)
    fun showAvailableBalance(availableBalance: Cents)
    fun showFundingAccounts(targetAmount: Cents, fundingAccountId: Id.AccountId?, checkingAccountId: Id.AccountId?)
    fun setFormEnabled(enabled: Boolean)
}

/*
 * View contract for the funding screens: per-method setup and details screens, plus default
 * accounts whose ids and amount may be null.
 */
package app.funding3

import app.awaits.BaseView
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id

interface FundingView : BaseView {
    fun showRecurringSetup()
    fun showDirectDepositSetup()
    fun showManualTransferSetup()
    fun showDefaultAccounts(
        fundingAccountId: Id?,
        checkingAccountId: Id?,
        lastFundingAmount: Cents?
    )

    fun showDirectDepositDetails()
    fun showRecurringDetails()
}

/*
 * Screen operations: refreshing, lists of bank connections and accounts, change or select title,
 * and exits to accounts, verification, home, success, an article or referral onboarding.
 */
package app.funding2

import app.awaits.BaseView
import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection

/**
 * The funding-source screen as FundingAccountPresenter drives it.
 */
interface FundingSourceView : BaseView {
    fun setRefreshing(refreshing: Boolean)

    fun returnToAccounts()

    fun openVerifyAccount()

    fun showBankConnections(bankConnections: List<BankConnection>)

    fun showChangeTitle()

    fun showSelectTitle()

    fun showFundingSources(fundingSources: List<Account>)

    fun openArticle(articleId: Long?)

    fun showReferralOnboarding()

    fun openHome()

    fun openSuccess()

    fun finishWithResult()
}

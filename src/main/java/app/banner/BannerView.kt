/*
 * Declares the display operations a banner screen provides: paired show and hide calls for the
 * default, empty, loading and no-banner states, plus calls that render a message, a timestamp, an
 * account, documents, an amount, a bank connection, a title or an indexed weekly insight.
 */
package app.banner

import com.torrevik.data.api.bodies.responses.WeeklyInsight
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.customer.CustomerDocuments

interface BannerView {

    fun showDefaultState()
    fun hideDefaultState()
    fun showEmptyState()
    fun hideEmptyState()
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun showNoBanners()
    fun hideNoBanners()
    fun hideError()
    fun showMessage(message: String?)
    fun showSuccess()
    fun showTimestamp(timeStamp: Long)
    fun showAccount(accountId: Id.AccountId)
    fun showDocuments(customerDocuments: CustomerDocuments?)
    fun showCents(cents: Cents)
    fun showBankConnection(bankConnection: BankConnection)
    fun showDismissed()
    fun showTitle(text: String)
    fun hideTitle()
    fun showInsight(insight: WeeklyInsight, index: Int)
    fun showTier0Selector()
}

/*
 * Declares the calls a funding settings screen implements on top of DialogView: loading and
 * content toggles, the account list or a no-accounts state, errors, confirmation, navigation and a
 * ViewData snapshot.
 */
package app.funding

import app.awaits.DialogView
import com.torrevik.data.models.Id

interface FundingSettingsView: DialogView {
    fun showLoadingIndicator()
    fun hideLoadingIndicator()
    fun showContent()
    fun hideContent()
    fun showConfirmation()
    fun navigateToFunding()
    /**
     * Accounts arrive as a map keyed by account id, so each id has at most one entry.
     */
    fun showAccounts(accountsSettingsMap: Map<Id.AccountId, ExternalAccountData>)
    fun showNoAccounts()
    fun hideNoAccounts()
    fun hideLoading()
    fun showErrorMessage(message: String)
    fun showViewData(viewData: ViewData)
    fun onRetry()
}

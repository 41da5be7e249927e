/*
 * Loads the customer's checking account details and shows the account and routing numbers in a
 * confirm dialog on the view. Loading starts at construction in a main-thread scope. detachView
 * cancels the load and drops the view.
 */
package telretix

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.contribution.AccountListView
import app.contribution.ContributionConfirmView
import app.customer.provider.CustomerUseCaseFactory
import com.torrevik.data.models.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class PayOnlinePresenter(
    view: ContributionConfirmView,
    private val customerRepository: CustomerUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory
) : AccountListView {

    private var view: ContributionConfirmView? = view
    private val scope: CoroutineScope = MainScope()
    private var updateJob: Job? = null

    init {
        updateView()
    }

    override fun detachView() {
        updateJob?.cancel()
        updateJob = null
        view = null
    }

    private fun updateView() {
        // Cancels any earlier load, so only one job runs and a stale result cannot show a dialog.
        updateJob?.cancel()
        updateJob = scope.launch {
            val currentView = view
            val errorMessage = DialogMessage.ErrorMessage()
            asyncHelper({
                // With no checking account or no account id, the result is null and no dialog is
                // shown.
                customerRepository.createCustomerInfo()
                        .getCustomerFromApi().accounts.checkingAccount?.id?.let { accountId ->
                            accountRepository.createAccountDetail(accountId)
                                    .disk()
                        }
            }, { account: Account? ->
                        account?.let {
                            // Reads the view property, not the captured one, so nothing shows
                            // after detachView.
                            view?.showConfirmDialog(it.accountNumber, it.routingNumber)
                        }
                    }, view = currentView, errorMessage = errorMessage)
        }
    }

    override fun showAccounts() {
        this.view?.showConfirm()
    }

    override fun hideAccounts() {
        this.view?.hideConfirm()
    }
}

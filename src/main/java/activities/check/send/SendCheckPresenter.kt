/*
 * Drives the send-check screen by running repository calls in coroutines on a MainScope and
 * handing results to an attached view. Each public action cancels the previous job of its own kind
 * before launching, so only the latest request of each kind keeps running. Every call goes through
 * asyncHelper, which is given the view and an error message. After detach all jobs are cancelled
 * and the view is cleared, so later callbacks reach nothing.
 */
package activities.check.send

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.customer.provider.CustomerUseCaseFactory
import daltetro.DalteTroProvider
import com.torrevik.data.api.bodies.requests.SendCheckRequest
import com.torrevik.data.models.preferences.customer.CheckingAccount
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SendCheckPresenter constructor(
    view: SendCheckView,
    private val dalteTroRepository: DalteTroProvider,
    private val customerRepository: CustomerUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory
) : SendCheckContract {

    /**
     * Each job holds the latest launch of one action, so a repeat call can cancel the one still in
     * flight.
     */
    private var sendJob: Job? = null
    private var accountsJob: Job? = null
    private var recipientsJob: Job? = null

    private var view: SendCheckView? = null

    /**
     * The scope itself is never cancelled here; detach only cancels the three tracked jobs.
     */
    private val scope = MainScope()

    init {
        this.view = view
    }


    override fun onStart() {
        view?.openRecipientPicker()
    }

    override fun loadAccounts() {
        accountsJob?.cancel()
        accountsJob = scope.launch {
            asyncHelper(
                block = {
                    // Only an active checking account with an id is loaded
                    customerRepository.createCustomerInfo().getCustomerFromApi().accounts.checkingAccount?.takeIf {
                        // If there is no checking account, or it is not active, or it has no id,
                        // the chain yields null and no account detail is read.
                        it.status == CheckingAccount.Status.active
                    }?.id?.let { id ->
                        accountRepository.createAccountDetail(id).disk()
                    }
                },
                onSuccess = { account ->
                    account?.also {
                        // A null account leaves the view untouched.
                        view?.onAccountLoaded(it)
                    }
                }, view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override fun loadRecipients(recipientId: Long?) {
        recipientsJob?.cancel()
        recipientsJob = scope.launch {
            // find returns the first recipient whose id equals recipientId, or null when none
            // matches, and that result, null included, goes to setRecipient.
            asyncHelper(
                block = {
                    dalteTroRepository.providePayments().getRecipients().find { it.id == recipientId }
                },
                onSuccess = { recipient ->
                    view?.setRecipient(recipient)
                }, view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    override fun detach() {
        sendJob?.cancel()
        sendJob = null
        accountsJob?.cancel()
        accountsJob = null
        recipientsJob?.cancel()
        recipientsJob = null
        view = null
    }

    override fun sendCheck(checkRequest: SendCheckRequest) {
        sendJob?.cancel()
        sendJob = scope.launch {
            // The check is only sent once the user has confirmed it
            if (view?.showConfirmDialog() == true) {
                // With no view attached the comparison is false, so nothing is sent.
                asyncHelper(
                    block = {
                        dalteTroRepository.provideSendCheck(checkRequest).sendCheck()
                    }, onSuccess = { check ->
                        if (check.status == "ERROR") {
                            // A response status of "ERROR" is treated as a failure, and its error
                            // message is shown from a separate coroutine.
                            launch {
                                view?.showErrorDialog(check.errorMessage)
                            }
                        } else {
                            // Any other status counts as success.
                            view?.showSendSuccess(check)
                        }
                    }, view = view,
                    loadingMessage = DialogMessage.PleaseWaitMessage(),
                    errorMessage = DialogMessage.ErrorMessage()
                )
            }
        }
    }
}

/*
 * Drives the card screen: onResume reloads stored customer, checking account and recurring funding
 * data, then pushes card state and funding to the view. Lock toggles call the lock or unlock API
 * and reload on success. Each load or toggle runs as a coroutine on a main scope, and a new
 * request cancels the previous one of its kind. Toggle and card-number calls read the loaded card
 * details, so a successful reload must come first.
 */
package mycard

import accounts.factory.AccountUseCaseFactory
import app.awaits.DialogMessage
import app.awaits.asyncHelper
import app.awaits.asyncHelper2
import app.customer.provider.CustomerUseCaseFactory
import app.ixmeto.DrareNorFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CardDetails
import com.torrevik.data.models.preferences.customer.CustomerInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CardPresenterImpl(
    private var view: CardView2?,
    private val customerRepository: CustomerUseCaseFactory,
    private val accountRepository: AccountUseCaseFactory,
    private val drareNorRepository: DrareNorFactory
) : CardPresenter {

    /**
     * Set only by applyCustomerInfo; reading it before the first successful reload throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cardDetails: CardDetails
    private var accountName: String? = null

    private var toggleJob: Job? = null
    private var updateJob: Job? = null

    private val scope = MainScope()

    private fun toggleCardLockedState(isLocked: Boolean) {
        // Cancelling first means rapid taps leave only the latest lock request active.
        toggleJob?.cancel()
        toggleJob = scope.launch {
            // On success the screen is reloaded, so the lock state shown comes from the refreshed
            // data rather than from the requested value.
            asyncHelper(
                block = {
                    if (isLocked) {
                        customerRepository.createLockDebitCard(cardId = cardDetails.cardId).api()
                    } else {
                        customerRepository.createUnlockDebitCard(cardId = cardDetails.cardId).unlock()
                    }
                },
                onSuccess = { updateView() },
                view = view,
                loadingMessage = DialogMessage.PleaseWaitMessage(),
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    private fun updateView() {
        updateJob?.cancel()
        updateJob = scope.launch {
            // Runs two loads: the first pairs stored customer info with its checking account's
            // details, the second fetches recurring funding; any missing value throws at its !!,
            // and onSuccess receives both results.
            asyncHelper2(
                block1 = {
                    customerRepository.createCustomerInfo().getCustomerFromDisk()!!.let {
                        val checkingAccount = it.accounts?.checkingAccount?.id!!
                        it to accountRepository.createAccountDetail(accountId = checkingAccount).disk()!!
                    }
                },
                block2 = { drareNorRepository.getRecurringFundings().fetchFunding()!! },
                onSuccess = { (customerPreferences, account), drareNorDetails ->
                    applyCustomerInfo(customerPreferences, account)

                    view?.showDrareNor(
                        state = drareNorDetails.state,
                        amount = drareNorDetails.amount
                    )
                },
                view = view,
                errorMessage = DialogMessage.ErrorMessage()
            )
        }
    }

    private fun applyCustomerInfo(customerPreferences: CustomerInfo, account: Account) {
        // Takes the checking account's first card, throwing if either is missing; below, only
        // ACTIVE counts as active, and any lock status other than UNLOCKED counts as locked.
        cardDetails = customerPreferences.accounts.checkingAccount!!.firstCard!!
        accountName = account.accountName
        (cardDetails.status == CardDetails.Status.ACTIVE).let { isActive ->
            (cardDetails.lockStatus != CardDetails.LockStatus.UNLOCKED).let { isLocked ->
                view?.showCardState(
                    active = isActive,
                    isLocked = isLocked,
                    last4Digits = cardDetails.maskedCardNumber,
                    account = account
                )
            }
        }
    }

    override fun onCardDetailsVerified(referenceCode: String) {
        view?.showCardNumber(cardDetails.cardId, cardDetails.last4Digits)
    }

    override fun toggleCardLocked(isLocked: Boolean) {
        toggleCardLockedState(isLocked = isLocked)
    }

    override fun detachView() {
        toggleJob?.cancel()
        toggleJob = null
        updateJob?.cancel()
        updateJob = null
        // With view cleared, later view?. calls from work that still finishes do nothing.
        view = null
    }

    override fun onCardDetailsClicked() {
        view?.openCardDetails()
    }

    override fun onResume() {
        updateView()
    }
}

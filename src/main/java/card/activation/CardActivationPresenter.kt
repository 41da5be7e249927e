/*
 * Activates the first card of the customer's checking account as soon as the presenter is built.
 * It reads the stored customer profile once, skips customers without cards and sends the
 * activation request given at construction on the io scheduler. A successful response is logged to
 * analytics and opens either card selection or card details, depending on setup-guide eligibility.
 * Activation errors are turned into view updates and an empty stream, so the chain finishes
 * without an error. detachView cancels the subscription and drops the view, so later view?.-calls
 * do nothing.
 */
package card.activation

import app.analytics2.AnalyticsTracker
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.goals4.SetupGuideLogic
import io.reactivex.schedulers.Schedulers
import cardactivation.CardActivationView
import com.torrevik.data.api.bodies.requests.ActivateCardRequest
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.essentials.exception.QApiException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class CardActivationPresenter(view: CardActivationView,
                              private val customerRepository: CustomerUseCases,
                              private val tracking: AnalyticsTracker,
                              private val activateCardRequest: ActivateCardRequest
) : cardactivation.CardActivationPresenter {

    /**
     * Nullable so detachView can release it; callbacks after detach go through view?. and are
     * skipped.
     */
    private var view: CardActivationView? = view
    /**
     * Holds the subscription made in init so detachView can cancel an activation still in flight.
     */
    private var disposable: Disposable? = null
    init {
        view.setButtonEnabled(true)
        // take(1) uses only the first disk emission, so later profile updates don't trigger more
        // activations. A customer with no cards ends the chain silently, with no view call at all.
        disposable = customerRepository.customerProfile().observeDisk()
                .take(1)
                .filterPresentFlowable()
                .filter(this::hasCards)
                .map(this::extractCardId)
                .flatMap({ cardId -> fetchActivation(cardId) })
                .doOnNext { tracking.logCardActivated() }
                .subscribe { card -> showCardSuccess(view, card) }
    }

    /**
     * Reads the card id again from the CustomerInfo returned by activation, not from the stored
     * profile. Setup-guide eligibility then decides which view method gets the id.
     */
    private fun showCardSuccess(view: CardActivationView, customerInfo : CustomerInfo) {
        val setupGuide = SetupGuideLogic(customerInfo, null)
        val card = customerInfo.accounts.checkingAccount!!.firstCard!!
        val cardId = card.cardId
        if (setupGuide.isEligible()) {
            view.onCardSelected(cardId)
        } else {
            view.showCardDetails(cardId)
        }
    }


    /**
     * Returning an empty Observable ends the activation stream with no value and no error, so
     * neither the analytics call nor the navigation in init runs for a failed request.
     */
    private fun Throwable.handleError(): Observable<Optional<CustomerInfo>> {
        if (this is QApiException && errorCode == 400
                && "error.card.verification.fails.user.blocked" != errorCodeString)
            view?.showProgress()
        else
            view?.showError(this)
        view?.showSuccess()
        view?.setButtonEnabled(false)
        return Observable.empty()
    }

    /**
     * The safe calls with a false default make a profile without accounts or a checking account
     * drop out of the chain instead of throwing.
     */
    private fun hasCards(info: CustomerInfo): Boolean {
        return info.accounts?.checkingAccount?.hasCards() ?: false
    }

    private fun extractCardId(info: CustomerInfo): Long {
        // Only reached after hasCards passed, which is what the non-null assertions depend on.
        return info.accounts.checkingAccount!!.firstCard!!.cardId
    }

    private fun fetchActivation(cardId: Long): Flowable<CustomerInfo> {
        // onErrorResumeNext comes before filterPresent so that errors become an empty stream
        // first; toFlowable with LATEST fits the result into the Flowable flatMap in init.
        return customerRepository.activateCard(activateCardRequest, cardId)
                .observeApi(ErrorHandlingTransformer.createPassthrough())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext { t: Throwable -> t.handleError() }
                .filterPresent()
                .toFlowable(BackpressureStrategy.LATEST)
    }

    override fun detachView() {
        // Cancelling before clearing the view keeps the subscription from calling a view that has
        // already been released.
        disposable?.dispose()
        disposable = null
        view = null
    }

    override fun onContinue() {
        view?.hideProgress()
    }
}

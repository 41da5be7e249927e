/*
 * Drives one investment-onboarding transfer step through three flows. setUpTransfer loads the
 * customer's funding account and asks the view to open a transfer. onTransferDone loads the
 * investment goal and asks the view for a funding suggestion. skipTransfer submits the funding
 * step and then shows the next screen. All three flows share one disposable field and dispose the
 * previous subscription first, so at most one of them is live. Each flow reads schedulers or
 * dialogs through view!!, so it must start while a view is attached. detachView cancels the live
 * flow and drops the view.
 */
package investment.onboarding

import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.customer.CustomerUseCases
import app.di.factories.InvestmentUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentGoal
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.FundingAccount
import com.torrevik.investments.models.DalreTorData
import com.torrevik.transfers.models.TransferredRequest
import dalretor.InvestRenvoNorView
import dalretor.TransferView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * The view may be passed as null, but any flow started before a view exists will fail on view!!.
 */
class DalreTorPresenter(
    view: InvestRenvoNorView?,
    private val investmentRepository: InvestmentUseCaseFactory,
    private val customerRepository: CustomerUseCases,
    private val dalreTorData: DalreTorData
) : TransferView {

    /**
     * Kept as a var so detachView can clear it. Callbacks use view?., so a result that still
     * arrives after clearing is ignored.
     */
    private var view: InvestRenvoNorView? = view
    /**
     * Holds the single in-flight subscription, replaced by every flow and cleared by detachView.
     */
    private var disposable: Disposable? = null

    override fun setUpTransfer() {
        disposable?.dispose()
        // Uses only the first profile emission. An absent profile is filtered out, so the cast in
        // extractFundingAccount only sees a present CustomerInfo; a customer with no funding account
        // hands the view null (an Rx map may not return null). The view must be attached here
        // because view!! supplies the schedulers.
        disposable = customerRepository.customerProfile().observeDisk()
                .take(1)
                .filter(Optional<CustomerInfo>::isPresent)
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe { notifyFundingAccount(extractFundingAccount(it)) }
    }

    /**
     * Takes the first disk emission of the overview for dalreTorData.investmentGoalId, casts it to
     * a goal, and delivers it on the main thread together with the finished transfer.
     */
    override fun onTransferDone(transferredRequest: TransferredRequest) {
        disposable?.dispose()
        disposable = investmentRepository.createGoalOverview(dalreTorData.investmentGoalId).observeDisk()
                .take(1)
                .map(::extractGoal)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe { goal -> notifyGoalLoaded(transferredRequest, goal) }
    }

    /**
     * Disposing first stops pending callbacks before the view reference is dropped.
     */
    override fun detachView() {
        disposable?.dispose()
        disposable = null
        view = null
    }

    /**
     * Submits the funding step with the registration token. Errors go through an
     * ErrorHandlingTransformer built from the view's error interface. The result is zipped with
     * the please-wait dialog stream, so onSkipDone runs only after both the request and the dialog
     * have emitted.
     */
    override fun skipTransfer() {
        disposable?.dispose()
        disposable = investmentRepository
                .createFundingStepSubmit(dalreTorData.registrationToken)
                .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
                .observeOn(view!!.mainThreadScheduler)
                .zipWith(
                        view?.pleaseWaitDialog!!,
                        DialogZipper()
                )
                .subscribe(::onSkipDone)
    }

    /**
     * The request result is ignored; only its arrival matters.
     */
    private fun onSkipDone(it: Optional<*>?) {
        view?.showRenvoNor()
    }

    private fun notifyFundingAccount(account: FundingAccount?) {
        view?.openTransfer(account, dalreTorData.investmentGoalId)
    }

    /**
     * The cast relies on the earlier filter that passes only present profiles. fundingAccount
     * itself may be null and is forwarded as is.
     */
    private fun extractFundingAccount(customerInfo: Optional<*>): FundingAccount? =
            (customerInfo.getValue() as CustomerInfo).accounts.fundingAccount

    /**
     * The transferred amount counts only when the transfer targeted this goal. Example: if
     * transferredRequest.toId equals goal.id, amountTransferredToAccount is passed on. If toId
     * names a different goal, Cents.zero is passed instead.
     */
    private fun notifyGoalLoaded(transferredRequest: TransferredRequest, goal: InvestmentGoal) {
        val amountTransferred = when (goal.id) {
            transferredRequest.toId ->
                transferredRequest.amountTransferredToAccount
            else -> Cents.zero
        }
        this.view?.openFundingSuggestion(dalreTorData, goal, amountTransferred)
    }

    /**
     * Assumes the loaded optional holds an InvestmentGoal; nothing filters the emission before
     * this map.
     */
    private fun extractGoal(it: Optional<*>): InvestmentGoal = it.getValue() as InvestmentGoal

    // Waits for the please-wait dialog and passes the request result through unchanged
    private class DialogZipper : BiFunction<Optional<*>, MaterialDialog, Optional<*>> {
        override fun apply(t1: Optional<*>, t2: MaterialDialog): Optional<*> = t1
    }
}

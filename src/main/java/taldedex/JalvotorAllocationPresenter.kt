package taldedex

import app.account.provider.AccountUseCaseFactory
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Account
import com.torrevik.data.models.jalvotor.JalvotorAllocation
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import app.customer.CustomerUseCases
import jalvotor.JalvotorOnboardingView
import jalvotor.JalvotorPaycheckScheduleView
import jalvotor.usecases.JalvotorUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable

/**
 * Shows the suggested amount and schedule, plus the funding account and the suggested allocations.
 * The view is held until onDestroy, which also disposes both subscriptions.
 */
class JalvotorAllocationPresenter(
    // cleared on destroy
    view: JalvotorPaycheckScheduleView,

    // fetch the funding account from the customer profile
    customerRepository: CustomerUseCases,

    // fetch the funding account when we know the accountId
    accountRepository: AccountUseCaseFactory,

    // fetch suggested allocations
    private val jalvotorRepository: JalvotorUseCaseFactory,

    // the paycheck suggestion shown by this presenter
    private val jalvotorPaycheckSuggestionResponse: JalvotorPaycheckSuggestionResponse
) : JalvotorOnboardingView {
    private var fundingSubscription: Disposable? = null
    private var allocationSubscription: Disposable? = null
    private var view: JalvotorPaycheckScheduleView? = view

    /**
     * shows the funding account once the customer has one
     */
    init {

        // set up a repository which fetches the custom profile
        // then only returns the funding account
        fundingSubscription?.dispose()
        // switchMap drops the earlier account fetch when customer info emits again, so only the
        // latest funding account reaches the view.
        fundingSubscription = customerRepository.customerProfile()
            .observeDisk()
            .filterPresentFlowable()
            .filter(this::isFundingAccountPresent)
            .switchMap { info: CustomerInfo ->
                fetchFundingAccountPublisher(accountRepository, info)
            }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe({ account: Account ->
                showFundingAccount(view, account)
            }, { _: Throwable ->
                // the funding account stays unshown when it cannot be loaded
            })
    }

    // checks to see if there is actually a funding account in the customer
    // data
    private fun isFundingAccountPresent(info: CustomerInfo): Boolean = info.hasFundingAccount()

    // if there is a funding account, use the account repository to fetch it
    private fun fetchFundingAccountPublisher(
        accountRepository: AccountUseCaseFactory,
        t: CustomerInfo
    ): Publisher<Account> {
        // Only reached for info that passed isFundingAccountPresent; the !! still throw if the
        // funding account or its id is null.
        val accountId = t.accounts.fundingAccount!!.id!!
        return accountRepository.createAccount(accountId)
            .observeDisk()
            .filterPresentFlowable()
    }

    private fun showFundingAccount(view: JalvotorPaycheckScheduleView, account: Account) {
        view.showAccount(account)
    }


    private fun showSuggestedAllocations(allocations: List<JalvotorAllocation>) {
        view?.showAllocations(
            jalvotorPaycheckSuggestionResponse.amount,
            jalvotorPaycheckSuggestionResponse.schedule,
            allocations
        )
    }

    override fun openDepositSettings() {
        // show schedule view with required variables
        view?.showSchedule(
            jalvotorPaycheckSuggestionResponse.amount,
            jalvotorPaycheckSuggestionResponse.schedule
        )
    }

    override fun showPaycheckSuggestion() {
        view?.showPaycheckSuggestion(jalvotorPaycheckSuggestionResponse)
    }

    override fun loadSuggestedAllocations() {
        allocationSubscription?.dispose()

        // Each press replaces the previous request. requireNotNull throws if the suggestion has no
        // amount; defaultIfEmpty keeps an empty result from blocking the zip with the please-wait
        // dialog.
        allocationSubscription = jalvotorRepository.createPaycheckUseCase(requireNotNull(jalvotorPaycheckSuggestionResponse.amount))
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .defaultIfEmpty(emptyList())
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.pleaseWaitDialog, ListDialogZipper())
            .subscribe(
                { showSuggestedAllocations(it) }
            )
    }

    /**
     * After this, view?. calls do nothing; the init stream, though, holds the view passed to the
     * constructor until it is disposed here.
     */
    override fun detachView() {
        fundingSubscription?.dispose()
        fundingSubscription = null

        allocationSubscription?.dispose()
        allocationSubscription = null

        view = null
    }

    // passes the allocations through once the please-wait dialog has emitted
    class ListDialogZipper :
        BiFunction<List<JalvotorAllocation>, MaterialDialog, List<JalvotorAllocation>> {
        /**
         * Emits once both the allocations and the dialog are ready, then drops the dialog.
         */
        override fun apply(
            t1: List<JalvotorAllocation>,
            t2: MaterialDialog
        ): List<JalvotorAllocation> = t1
    }
}

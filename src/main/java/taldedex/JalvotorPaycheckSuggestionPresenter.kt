package taldedex

import app.account.provider.AccountUseCaseFactory
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import app.customer.CustomerUseCases
import jalvotor.JalvotorSuggestionView
import jalvotor.JalvotorView
import jalvotor.usecases.JalvotorUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import io.reactivex.disposables.Disposable
import org.reactivestreams.Publisher
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable

/**
 * Shows the funding account and the current paycheck suggestion; both streams start on
 * construction and stop in onDestroy.
 */
class JalvotorPaycheckSuggestionPresenter(
    //  the ui element which represents this presenter
    view: JalvotorSuggestionView,

    // fetch the funding account from the customer profile
    customerRepository: CustomerUseCases,

    // fetch the funding account when we know the accountId
    accountRepository: AccountUseCaseFactory,

    // fetch paycheck suggestions
    jalvotorRepository: JalvotorUseCaseFactory
) : JalvotorView {


    private var loadSubscription: Disposable? = null
    private var jalvotorSubscription: Disposable? = null
    private var view: JalvotorSuggestionView? = view

    /**
     * shows the funding account once the customer has one,
     * and the paycheck suggestion
     */
    init {

        // set up a repository which fetches the custom profile
        // then only returns the funding account
        loadSubscription?.dispose()
        // switchMap cancels the earlier account fetch when customer info emits again; the
        // subscribe lambda holds the constructor view, not the nullable field.
        loadSubscription = customerRepository.customerProfile()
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

        // Errors after the main-thread hop are replaced by the publisher from view.getErrorDialog,
        // since subscribe is given no error handler.
        jalvotorSubscription?.dispose()
        // set up a repository which manages jalvotor suggestion
        // data
        jalvotorSubscription = jalvotorRepository.createPaycheckSuggestionUseCase()
            .observeApi(
                ErrorHandlingTransformer.create(
                    view.qRxErrorInterface
                )
            )
            .filterPresent()
            .observeOn(view.mainThreadScheduler)
            .onErrorResumeNext { t: Throwable ->
                view.getErrorDialog(t)
            }
            .subscribe { response: JalvotorPaycheckSuggestionResponse ->
                showPaycheckSuggestion(view, response)
            }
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

    private fun showFundingAccount(view: JalvotorSuggestionView, account: Account) {
        view.showAccount(account)
    }


    private fun showPaycheckSuggestion(
        view: JalvotorSuggestionView, response: JalvotorPaycheckSuggestionResponse
    ) {
        view.showPaycheckSuggestionDetails(response)
    }

    /**
     * Disposing both streams stops updates to the view captured in init; nulling the field drops
     * this presenter's own reference.
     */
    override fun detachView() {
        loadSubscription?.dispose()
        loadSubscription = null

        jalvotorSubscription?.dispose()
        jalvotorSubscription = null

        view = null
    }
}

/*
 * Lets the user choose and link a funding account. The constructor combines the customer profile,
 * the filtered and sorted account list, the bank connections and the PAYDAY_JALVOTOR capability
 * into ViewData. This data is loaded on the view's io scheduler and handled on the main thread.
 * onViewDataLoaded records whether any accounts exist, the id of the current funding account and
 * the capability, and it tells the view what to show. selectAccount stores the user's choice, and
 * linkSelectedAccount then connects it: first-time links route through onCustomerInfoLoaded, and
 * switches route through onConnectFundingResponse. All subscriptions share one
 * CompositeDisposable, which detachView disposes.
 */
package app.funding2

import app.account.provider.AccountUseCaseFactory
import app.analytics2.AnalyticsTracker
import app.bank.usecases.BankUseCaseFactory
import app.common.QFeatures
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import app.data.ToggleState
import app.membership.MembershipCapabilities
import app.views.dashboard.AccountDetailView
import com.torrevik.data.api.bodies.responses.ConnectFundingResponse
import com.torrevik.data.models.Account
import com.torrevik.data.models.Account.FundingSource
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.Id
import com.torrevik.data.models.membership.Capability
import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.SwitchResult
import io.reactivex.Flowable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

class FundingAccountPresenter(
        view: FundingSourceView?,
        private val customerRepository: CustomerUseCases,
        accountRepository: AccountUseCaseFactory,
        banksRepository: BankUseCaseFactory,
        capabilityManager: MembershipCapabilities,
        private val appSessionState: ToggleState,
        private val tracking: AnalyticsTracker,
        private val features: QFeatures) : AccountDetailView {
    /**
     * Set to null by detachView; the paths that use `!!` throw after that.
     */
    private var view: FundingSourceView? = view
    private val disposables = CompositeDisposable()

    /**
     * Id of the customer's current funding account, taken from the latest view data; null means no
     * funding account has been seen yet. Only onViewDataLoaded assigns it.
     */
    private var selectedAccountId: Id.AccountId? = null
    /**
     * The user's latest choice from selectAccount; linkSelectedAccount reads it.
     */
    private var account: Account? = null
    /**
     * True when the latest filtered account list is empty; linkSelectedAccount then returns to the
     * account list.
     */
    private var noAccounts: Boolean = false
    /**
     * Copied from each ViewData so that onCustomerInfoLoaded can read the latest value after
     * linking.
     */
    private var hasPaydayJalvotorCapability: Boolean = false

    init {
        // The view must be non-null when the presenter is built, because it is dereferenced here.
        val v = this.view!!
        val customerPublisher = customerRepository.customerProfile().observeDisk().filterPresentFlowable()
        // switchMap replaces any unfinished sort when a newer account list arrives from disk.
        val accountsPublisher = accountRepository.createAccountList().observeDisk().switchMap(::sortAccounts)
        val bankConnectionPublisher = banksRepository.bankListUseCase().observeDisk()
        val paydayJalvotorCapabilityPublisher = capabilityManager.hasCapability(Capability.PAYDAY_JALVOTOR)

        // combineLatest emits nothing until all four sources have emitted. After that, it emits on
        // each new value from any source, using the latest value of the others.
        val viewDataPublisher = Flowable.combineLatest(customerPublisher, accountsPublisher, bankConnectionPublisher, paydayJalvotorCapabilityPublisher,
                ::combineViewData)
        disposables.add(viewDataPublisher.subscribeOn(v.ioScheduler)
                .observeOn(v.mainThreadScheduler)
                .subscribe { onViewDataLoaded(v, it) })
    }

    override fun selectAccount(account: Account) {
        // The refresh indicator is on unless the chosen account is the current funding account.
        // For example, with funding id A, choosing A turns it off and choosing B turns it on; with
        // no funding account it is always on.
        view?.setRefreshing(selectedAccountId == null || selectedAccountId != account.id)
        this.account = account
    }

    /**
     * Needs selectAccount to have run first, since account is dereferenced with !!. Without a
     * funding account, only USABLE accounts are linked, NEEDS_ADDITIONAL_INFORMATION asks for more
     * details, and any other state does nothing.
     */
    override fun linkSelectedAccount() {
        val view = view!!
        if (noAccounts) {
            view.returnToAccounts()
        } else if (selectedAccountId == null) {
            if (FundingSource.USABLE == account?.usableAsFundingSource) {
                // First link: empty responses are dropped by filterPresent, and only the customer
                // info is kept. The result waits for the please-wait dialog, errors become the
                // error dialog's emissions, and the final value goes to onCustomerInfoLoaded.
                disposables.add(customerRepository.connectFunding(account!!.id)
                        .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface)).filterPresent()
                        .map(::extractCustomerInfo)
                        .observeOn(view.mainThreadScheduler)
                        .zipWith(view.pleaseWaitDialog, { customerInfo, _ -> customerInfo })
                        .onErrorResumeNext(Function { throwable: Throwable -> handleConnectError(this, throwable) })
                        .subscribe { onCustomerInfoLoaded(this, view, it) })
            } else if (FundingSource.NEEDS_ADDITIONAL_INFORMATION == account?.usableAsFundingSource) {
                view.openVerifyAccount()
            }
        } else {
            // Switch path: this also runs when the chosen account is the current funding account,
            // and the whole response goes to onConnectFundingResponse.
            disposables.add(customerRepository.connectFunding(account!!.id)
                    .observeApi(ErrorHandlingTransformer.factory.create(view.qRxErrorInterface)).filterPresent()
                    .observeOn(view.mainThreadScheduler)
                    .zipWith(view.pleaseWaitDialog, { connectFundingResponse, _ -> connectFundingResponse })
                    .onErrorResumeNext(Function { throwable: Throwable -> handleFundingError(this, throwable) })
                    .subscribe { onConnectFundingResponse(view, it) })
        }
    }

    override fun detachView() {
        // Once disposed, the composite disposes anything added later at once, so
        // linkSelectedAccount after detach starts no work.
        disposables.dispose()
        view = null
    }

    /**
     * Drops Torrevik bank accounts and moves UNUSABLE ones to the end, emitting a single list for
     * each input list. For example, [X UNUSABLE, Y USABLE] becomes [Y, X].
     */
    private fun sortAccounts(accounts: List<Account>): Flowable<List<Account>> {
        return Flowable.fromIterable(accounts)
                .filter(::isNotTorrevikBank)
                .sorted { account1, account2 -> compareFundingSource(account1, account2) }
                .toList()
                .toFlowable()
    }

    private fun combineViewData(
            customerInfo: CustomerInfo,
            accounts: List<Account>,
            bankConnections: List<BankConnection>,
            hasPaydayJalvotorCapability: Boolean): ViewData =
        ViewData(customerInfo, accounts, bankConnections, hasPaydayJalvotorCapability)

    /**
     * Bank connections are shown only when no accounts remain after filtering. Otherwise, the
     * first account whose id matches the funding account is marked selected, which changes the
     * Account objects that are then passed to the view.
     */
    private fun onViewDataLoaded(view: FundingSourceView, viewData: ViewData) {
        val (customerInfo, accounts, bankConnections, hasPaydayJalvotorCapability) = viewData
        this.hasPaydayJalvotorCapability = hasPaydayJalvotorCapability
        noAccounts = accounts.isEmpty()
        if (noAccounts) {
            view.showBankConnections(bankConnections)
        } else {
            if (customerInfo.accounts.fundingAccount != null) {
                selectedAccountId = customerInfo.accounts.fundingAccount!!.id

                for (account in accounts) {
                    if (account.id == customerInfo.accounts.fundingAccount!!.id) {
                        account.setSelected(true)
                        break
                    }
                }
                view.showChangeTitle()
                view.showFundingSources(accounts)
            } else {
                view.showSelectTitle()
                view.showFundingSources(accounts)
            }
        }
    }

    /**
     * A data class, so that onViewDataLoaded can destructure it in the order the fields are
     * declared.
     */
    data class ViewData(
            val customerInfo: CustomerInfo,
            val accounts: List<Account>,
            val bankConnections: List<BankConnection>,
            val hasPaydayJalvotorCapability: Boolean)

    private fun isNotTorrevikBank(account: Account) = !account.isTorrevikBank

    // Accounts that cannot be used as a funding source are ordered last
    private fun compareFundingSource(account1: Account, account2: Account): Int {
        // Maps UNUSABLE to 1 and every other state to 0. For example, UNUSABLE against USABLE
        // gives 1.compareTo(0) > 0, so the UNUSABLE account sorts later.
        return (if (FundingSource.UNUSABLE == account1.usableAsFundingSource) 1 else 0)
                .compareTo(if (FundingSource.UNUSABLE == account2.usableAsFundingSource) 1 else 0)
    }

    private fun handleFundingError(presenter: FundingAccountPresenter, throwable: Throwable): ObservableSource<ConnectFundingResponse> {
        // Whatever the error dialog observable emits replaces the failed stream. Throws if the
        // view was detached before the error arrived.
        return presenter.view!!.getErrorDialog(throwable)
    }

    private fun onConnectFundingResponse(view: FundingSourceView, connectFundingResponse: ConnectFundingResponse) {
        // With NO_AUTO_CHANGE_ALLOWED, the article for the response's page id is opened before the
        // screen finishes. Every other result just finishes.
        if (SwitchResult.Result.NO_AUTO_CHANGE_ALLOWED == connectFundingResponse.switchResult.result) {
            view.openArticle(connectFundingResponse.switchResult.zendeskPageId)
        }
        view.finishActivity()
    }

    private fun extractCustomerInfo(it: ConnectFundingResponse) = it.customerInfo

    private fun handleConnectError(presenter: FundingAccountPresenter, throwable: Throwable): ObservableSource<CustomerInfo> {
        return presenter.view!!.getErrorDialog(throwable)
    }

    /**
     * The link is logged every time. When the session toggle is on, the next screen depends on the
     * feature flag and the PAYDAY_JALVOTOR capability from the latest view data.
     */
    private fun onCustomerInfoLoaded(presenter: FundingAccountPresenter, view: FundingSourceView, customerInfo: CustomerInfo) {
        presenter.tracking.logLinkedFundingAccount()
        if (presenter.appSessionState.isEnabled()) {
            if (presenter.features.isOnboardingWithMultipleGoalsAndMelnoFenFork) {
                if (presenter.hasPaydayJalvotorCapability) {
                    view.showReferralOnboarding()
                } else {
                    view.openHome()
                }
            } else {
                view.openSuccess()
            }
        } else if (customerInfo.accounts?.fundingAccount != null) {
            // With the toggle off, the screen finishes with a result only when the returned
            // customer has a funding account; otherwise it stays open.
            view.finishWithResult()
        }
    }
}

package app.funding.presenter

import app.account.callback.AccountUpdateListener
import app.account.callback.AccountsListener
import app.account.provider.AccountUseCaseFactory
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import com.torrevik.data.models.Account
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class FundingAccountPresenter(
    view: AccountsListener,
    accountRepository: AccountUseCaseFactory,
    customerRepository: CustomerUseCases
) : AccountUpdateListener {

    private var view: AccountsListener? = view
    private var subscription: Disposable? = null

    /**
     * Subscribes as soon as the presenter is built. The presence filter runs before take(1), so
     * the accounts load with the first stored profile, also when none is stored yet at the start.
     */
    init {
        // The subscribe lambda captures the constructor's view, not the field. Only disposing this
        // subscription stops delivery after detach.
        subscription = customerRepository.customerProfile()
            .observeDisk()
            .filterPresentFlowable()
            .take(1) // only interested in first emit
            .flatMap { customerInfo ->
                loadAccounts(accountRepository, customerInfo)
            }
            .observeOn(view.mainThreadScheduler)
            .subscribeOn(view.ioScheduler)
            .subscribe { accounts ->
                showAccounts(view, accounts)
            }
    }

    private fun loadAccounts(
        accountRepository: AccountUseCaseFactory,
        customerInfo: CustomerInfo
    ): Flowable<List<Account>> {
        // Only the first account list is used, and it is filtered against the customer info
        // already read.
        return accountRepository
            .createAccountList()
            .observeDisk()
            .take(1) // only interested in first emit
            .flatMap { accounts ->
                filterAccounts(customerInfo, accounts)
            }
    }

    private fun showAccounts(view: AccountsListener, accounts: List<Account>) {
        view.onAccountsLoaded(accounts)
    }

    private fun filterAccounts(
        customerInfo: CustomerInfo,
        accounts: List<Account>
    ): Flowable<List<Account>> {
        // toList always emits, so a customer whose only accounts are excluded still gets
        // onAccountsLoaded with an empty list.
        return Flowable.fromIterable(accounts)
            .filter { account: Account -> isNotFundingAccount(customerInfo, account) }
            .toList()
            .toFlowable()
    }

    /**
     * Drops flagged bank accounts and the current funding account. When fundingAccount is null,
     * the id is compared against null.
     */
    private fun isNotFundingAccount(customerInfo: CustomerInfo, account: Account): Boolean {
        return !account.isTorrevikBank &&
            account.id != customerInfo.accounts.fundingAccount?.id
    }

    /**
     * Does nothing once detachView has cleared the view.
     */
    override fun onAccountUpdated(account: Account) {
        view?.onAccountSelected(account)
    }

    override fun detachView() {
        subscription?.dispose()
        subscription = null
        view = null
    }
}

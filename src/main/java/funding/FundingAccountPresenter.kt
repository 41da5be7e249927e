/*
 * Shows the customer's funding account in an account list view. On construction it subscribes to
 * the customer profile stored on disk and keeps only profiles that name a funding account id. For
 * each such profile it switches to that account's disk stream and hands each present account to
 * the view on the main-thread scheduler. Call detachView to drop the view and dispose the
 * subscription.
 */
package funding

import app.account.provider.AccountUseCaseFactory
import app.accounts.ui.AccountListView
import app.accounts.ui.AccountsView
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import com.torrevik.data.models.Account
import com.torrevik.data.models.Id
import com.torrevik.data.models.isNotNull
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class FundingAccountPresenter(
        view: AccountListView,
        customerRepository: CustomerUseCases,
        accountRepository: AccountUseCaseFactory
) : AccountsView {

    private var view: AccountListView? = view
    /**
     * switchMap drops the previous account stream whenever the profile emits again, so only the
     * latest funding account is shown.
     */
    private var subscription: Disposable? = customerRepository.customerProfile().observeDisk()
            .filterPresentFlowable()
            .filter(this::hasFundingAccount)
            .map(this::getFundingAccountId)
            .switchMap { loadAccount(accountRepository, it) }
            .subscribeOn(view.ioScheduler)
            .observeOn(view.mainThreadScheduler)
            .subscribe { showAccount(view, it) }

    private fun hasFundingAccount(customerInfo: CustomerInfo) =
            customerInfo.accounts?.fundingAccount?.id.isNotNull()

    private fun getFundingAccountId(customerInfo: CustomerInfo): Id.AccountId {
        return customerInfo.accounts.fundingAccount!!.id!!
    }

    private fun loadAccount(accountRepository: AccountUseCaseFactory, id: Id.AccountId): Flowable<Account> {
        return accountRepository.createAccount(id).observeDisk().filterPresentFlowable()
    }

    private fun showAccount(view: AccountListView, account: Account) {
        view.showAccount(account)
    }

    /**
     * Nulls both fields, so a repeated call does nothing and later hideAccounts calls reach no
     * view.
     */
    override fun detachView() {
        view = null
        subscription?.dispose()
        subscription = null
    }

    override fun hideAccounts() {
        view?.showAccounts()
    }
}

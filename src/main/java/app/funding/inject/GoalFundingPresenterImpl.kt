/*
 * Feeds the goal funding view from customer data. Construction subscribes to the profile, follows
 * the checking account's stream, and on the main scheduler pushes its balance, the target amount
 * and an enabled form. refreshAccounts sends the account ids separately. Both subscriptions share
 * one CompositeDisposable, which detachView disposes.
 */
package app.funding.inject

import app.account.provider.AccountUseCaseFactory
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import com.torrevik.data.models.Account
import com.torrevik.data.models.Cents
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.reactivestreams.Publisher

internal class GoalFundingPresenterImpl(
        private var view: GoalFundingView?,
        private val customerRepository: CustomerUseCases,
        private val accountRepository: AccountUseCaseFactory,
        private val targetAmount: Cents
) : GoalFundingPresenter {

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Runs at construction, so view must be non-null here; the work subscribes on the io
     * scheduler.
     */
    init {
        customerRepository.customerProfile()
                .observeDisk().filterPresentFlowable()
                .flatMap { customer -> fetchCheckingAccountBalance(customer) }
                .subscribeOn(view!!.ioScheduler)
                .observeOn(view!!.mainThreadScheduler)
                .subscribe { account -> applyAccountBalance(account) }
                .addTo(disposables)
    }

    private fun fetchCheckingAccountBalance(customerInfo: CustomerInfo): Publisher<Account> {
        // Without a checking account the stream is empty, so this presenter never enables the
        // form.
        val checkingId = customerInfo.accounts.checkingAccount?.id ?: return Flowable.empty<Account>()
        return accountRepository.createAccount(checkingId)
                    .observeDisk()
                    .filterPresentFlowable()
                    .distinctUntilChanged()
                    .map { account: Account -> account }
    }

    private fun applyAccountBalance(account: Account) {
        // A null available balance is shown as zero.
        view?.showAvailableBalance(account.availableBalance ?: Cents.zero)
        view?.showTargetAmount(targetAmount)
        view?.setFormEnabled(true)
    }

    override fun refreshAccounts() {
        // Lacks subscribeOn, so subscribing happens on the caller's thread; it must be called
        // before detachView, since view is asserted non-null.
        customerRepository.customerProfile()
                .observeDisk()
                .filterPresentFlowable()
                .observeOn(view!!.mainThreadScheduler)
                .subscribe { customer -> showAccounts(customer) }
                .addTo(disposables)
    }

    private fun showAccounts(customer: CustomerInfo) {
        view?.showFundingAccounts(
                targetAmount,
                customer.accounts.fundingAccount?.id,
                customer.accounts.checkingAccount?.id
        )
    }

    override fun detachView() {
        // Clearing view turns any later safe calls on it into no-ops.
        view = null
        disposables.dispose()
    }
}

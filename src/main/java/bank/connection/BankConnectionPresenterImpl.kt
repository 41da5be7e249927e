/*
 * Drives a bank connection screen with RxJava. loadBankConnection reads the customer profile, the
 * connection's accounts and the connection itself from disk streams, pushes them to the view on
 * the main scheduler, and also starts an observeApi stream for the connection. observeDeleteClicks
 * turns true clicks from the view into delete requests, and their Boolean result either finishes
 * the activity or shows an error. Each stream is kept in a Disposable field, so detachView can
 * dispose all of them and drop the view. Steps that use view!! need the view to still be attached
 * when they run.
 */
package bank.connection

import com.torrevik.data.models.Account
import com.torrevik.data.models.BankConnection
import com.torrevik.data.models.preferences.customer.CustomerInfo
import app.account.provider.AccountUseCaseFactory
import app.bank.usecases.BankUseCaseFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class BankConnectionPresenterImpl(
    view: BankConnectionView,
    private val customerRepository: CustomerUseCases,
    private val accountRepository: AccountUseCaseFactory,
    private val bankRepository: BankUseCaseFactory
): BankConnectionPresenter {

    /**
     * There is one handle per running stream. Each call reassigns its handle, and detachView
     * disposes it.
     */
    private var deleteClickSubscription: Disposable? = null
    private var customerSubscription: Disposable? = null
    private var deleteBankSubscription: Disposable? = null
    private var bankConnectionSubscription: Disposable? = null

    /**
     * This is nullable so detachView can release the view. Pushes to the view use view?. and do
     * nothing once it is null.
     */
    private var view: BankConnectionView? = view

    /**
     * A true result closes the screen. A false result keeps it open and shows the delete error.
     */
    private fun handleDeleteResult(success: Boolean) {
        if (success) {
            view?.finishActivity()
        } else {
            view?.showDeleteError()
        }
    }

    private fun combineCustomerAndAccounts(customerInfo: CustomerInfo, accounts: List<Account>): Pair<CustomerInfo, List<Account>> {
        return Pair(customerInfo, accounts)
    }

    private fun forwardCustomerAndAccounts(customerAndAccounts: Pair<CustomerInfo, List<Account>>) {
        view?.showCustomerAndAccounts(customerAndAccounts)
    }

    private fun forwardBankConnection(connection: BankConnection) {
        view?.showBankConnection(connection)
    }

    /**
     * This is an identity predicate, so only true emissions from deleteClicks pass and false ones
     * are dropped.
     */
    private val isDeleteClicked: (Boolean) -> Boolean = { it  }

    /**
     * The Boolean argument is ignored. zipWith emits only once the please-wait dialog observable
     * has also emitted, and it keeps just the delete result. For example, a true result paired
     * with the dialog's first emission gives true.
     */
    private val deleteBankConnection: (Long, Boolean) -> Observable<Boolean> = { id, _ ->
        bankRepository
            .deleteBankConnectionUseCase(id)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .filterPresent()
            .onErrorResumeNext { t: Throwable -> showErrorDialog(t) }
            .zipWith(view!!.pleaseWaitDialog) { success, _ -> success }
    }

    private val showErrorDialog: (Throwable) -> Observable<Boolean>? = { view?.getErrorDialog(it) }

    override fun observeDeleteClicks(id: Long) {
        // switchMap disposes a delete that is still running when a newer click passes the filter.
        // The second observeOn is needed because the inner stream runs on the io scheduler.
        deleteClickSubscription = view!!
            .deleteClicks()
            .observeOn(view!!.mainThreadScheduler)
            .filter(isDeleteClicked)
            .switchMap { deleteBankConnection(id, it) }
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::handleDeleteResult)
    }

    /**
     * The handles are disposed and nulled, so a later load or delete-click call assigns new
     * streams rather than reusing disposed ones.
     */
    override fun detachView() {
        if (customerSubscription != null) {
            customerSubscription?.dispose()
        }
        if (deleteBankSubscription != null) {
            deleteBankSubscription?.dispose()
        }
        if (bankConnectionSubscription != null) {
            bankConnectionSubscription?.dispose()
        }
        if (deleteClickSubscription != null) {
            deleteClickSubscription?.dispose()
        }
        deleteBankSubscription = null
        customerSubscription = null
        bankConnectionSubscription = null
        deleteClickSubscription = null
        view = null
    }

    override fun loadBankConnection(id: Long) {
        // Cancels the previous load's API request and disk subscriptions before new ones start.
        deleteBankSubscription?.dispose()
        customerSubscription?.dispose()
        bankConnectionSubscription?.dispose()

        // zip pairs emissions by index. If the profile emits twice and the accounts stream emits
        // once, the view gets only one pair, built from the first profile emission.
        customerSubscription = Flowable.zip(
            customerRepository.customerProfile().observeDisk().filterPresentFlowable(),
            accountRepository.createBankConnectionAccounts(id).observeDisk(),
            BiFunction<CustomerInfo, List<Account>, Pair<CustomerInfo, List<Account>>> { info, list ->
                combineCustomerAndAccounts(info, list)
            }
        )
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::forwardCustomerAndAccounts)

        // This stream is separate from the zip above, so the connection is shown even before the
        // customer and accounts have both emitted.
        bankConnectionSubscription = bankRepository
            .bankConnectionUseCase(id).observeDisk()
            .filterPresentFlowable()
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe(::forwardBankConnection)

        // It is subscribed without callbacks, so nothing here reaches the view directly. It is
        // kept only so the next load or detachView can dispose it.
        deleteBankSubscription = bankRepository
            .bankConnectionUseCase(id).observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribeOn(view!!.ioScheduler)
            .observeOn(view!!.mainThreadScheduler)
            .subscribe()
    }
}

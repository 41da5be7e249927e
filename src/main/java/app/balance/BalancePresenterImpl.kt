/*
 * Loads the customer's prerequisite amount when the presenter is built and shows either that
 * amount or a no-balance state on the view. API errors go through the view's error interface, and
 * absent values are dropped. Results are moved to the view's main-thread scheduler and paired with
 * the please-wait dialog before onBalanceLoaded runs. The subscription is held until detachView
 * disposes it.
 */
package app.balance

import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.customer.CustomerUseCases
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Cents
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class BalancePresenterImpl(
    view: BalanceView,
    customerRepository: CustomerUseCases
) : BalancePresenter {

    private var subscription: Disposable? = null

    init {
        subscription = customerRepository.prerequisiteAmountUseCase()
            .observeApi(ErrorHandlingTransformer.create(view.qRxErrorInterface))
            .filterPresent()
            .observeOn(view.mainThreadScheduler)
            .zipWith(view.pleaseWaitDialog, BiFunction<Cents, MaterialDialog, Cents> { balance, _ -> balance })
            .subscribe {
                onBalanceLoaded(view, it)
            }
    }

    private fun onBalanceLoaded(view: BalanceView, balanceCents: Cents) {
        if (balanceCents.isGreaterThanZero()) {
            view.showBalance(balanceCents)
        } else {
            view.showNoBalance()
        }
    }

    override fun detachView() {
        subscription?.dispose()
        // Clearing the field makes a second detachView call do nothing.
        subscription = null
    }
}

/*
 * Presenter that loads archived transactions for a window ending at the customer's transaction
 * cutoff date and passes them to the view. In the constructor it reads the stored customer profile
 * once, skips it if there is no cutoff date, turns the date into a start/end pair and fetches that
 * range. Work runs on the view's IO scheduler, and results are delivered on its main-thread
 * scheduler. dispose cancels the subscription and drops the view, after which showTransactions
 * does nothing.
 */
package archive

import app.archive2.ArchivedTransactionsFactory
import app.common.errors.ErrorHandlingTransformer
import app.common.rxutils.filterPresent
import app.common.rxutils.filterPresentFlowable
import app.customer.CustomerUseCases
import archivecontract.ArchivedTransactionsContract
import archivecontract.ArchivedTransactionsView
import com.torrevik.data.models.Transaction
import com.torrevik.data.models.preferences.customer.CustomerInfo
import io.reactivex.disposables.Disposable

class ArchivedTransactionsPresenter(
    view: ArchivedTransactionsView,
    customerRepository: CustomerUseCases,
    private val archivedTransactionsRepository: ArchivedTransactionsFactory
) : ArchivedTransactionsContract {
    /**
     * Nullable so that dispose can release the view; the constructor parameter of the same name
     * stays non-null inside init.
     */
    private var view: ArchivedTransactionsView? = view
    private var subscription: Disposable? = null

    init {
        // take(1) uses only the first profile read from disk. filterPresent drops an absent
        // profile, and the filter drops one without a cutoff date, so in those cases nothing is
        // fetched or shown. switchMap abandons an earlier fetch if a new date range arrives.
        subscription = customerRepository.customerProfile()
                .observeDisk()
                .toObservable()
                .take(1)
                .filterPresent()
                .filter(this::hasCutoffDate)
                .map(this::toDateRange)
                .distinctUntilChanged() // If new customer profile has same filter dates, don't fetch transactions
                .switchMap { dates -> fetchTransactions(view, dates) }
                .subscribeOn(view.ioScheduler)
                .observeOn(view.mainThreadScheduler)
                .subscribe { showTransactions(it) }
    }

    /**
     * Cancels any pending fetch first, so no result reaches the view after it is nulled.
     */
    override fun dispose() {
        subscription?.dispose()
        subscription = null

        view = null
    }

    private fun hasCutoffDate(customerInfo: CustomerInfo): Boolean {
        return customerInfo.transactionCutoffDate != null
    }

    /**
     * The start is 30 days before the cutoff and the end is the cutoff itself, both formatted
     * yyyy-MM-dd. For example, a cutoff on the 31st of a 31-day month gives a start on the 1st of
     * that month. requireNotNull cannot throw here because hasCutoffDate filtered out null dates
     * first.
     */
    private fun toDateRange(customerInfo: CustomerInfo): Pair<String, String> {
        val cutoffDate = requireNotNull(customerInfo.transactionCutoffDate)
        val start = cutoffDate.minusDays(30).toString("yyyy-MM-dd")
        val end = cutoffDate.toString("yyyy-MM-dd")
        return start to end
    }

    /**
     * Receives the non-null constructor view because the field may already be null. Errors go
     * through the transformer built from the view's error interface, and filterPresent drops empty
     * results.
     */
    private fun fetchTransactions(qPresenterView: ArchivedTransactionsView, dates: Pair<String, String>) =
            archivedTransactionsRepository.getArchivedTransactions(dates.first, dates.second)
                    .observeApi(ErrorHandlingTransformer.factory.create(qPresenterView.qRxErrorInterface))
                    .filterPresent()

    /**
     * Silently skipped once dispose has nulled the view.
     */
    private fun showTransactions(transactions: List<Transaction>) {
        view?.showTransactions(transactions)
    }

}

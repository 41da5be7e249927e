/*
 * Pages through investment transactions 40 at a time and keeps them in one list. Each loaded list
 * is paired with the goal catalog read from disk and the sum of all goals' current balances, and
 * all three go to the view. A goal-catalog request also starts on construction, alongside the
 * first page. Each page load cancels the previous one. onRefresh restarts from offset 0 and
 * replaces the list, while retry continues from the current offset.
 */
package app.investment

import app.common.errors.ErrorHandlingTransformer
import app.di.factories.InvestmentUseCaseFactory
import com.torrevik.data.models.Cents
import com.torrevik.data.models.InvestmentTransaction
import contract.TransactionsPresenter
import contract.TransactionsView
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class InvestmentTransactionsPresenter(
    private var view: TransactionsView?,
    private val investmentRepository: InvestmentUseCaseFactory
) : TransactionsPresenter {

    private val transactions = mutableListOf<InvestmentTransaction>()
    /**
     * True from subscription to termination of the current page load, and exposed through
     * isLoading.
     */
    private var loading = false
    private var endReached = false
    /**
     * Offset for the next page request. It is taken from each response.
     */
    private var nextOffset = 0
    private var transactionsDisposable: Disposable? = null
    private var goalsDisposable: Disposable? = null

    init {
        // Subscribes with no handlers. The disposable is kept only so detachView can cancel it.
        goalsDisposable = investmentRepository.createGoalCatalog()
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .subscribe()
        loadTransactions(reset = false)
    }

    private fun loadTransactions(reset: Boolean) {
        // Cancelling the prior load keeps a single page request writing into the list at a time.
        transactionsDisposable?.dispose()
        transactionsDisposable = investmentRepository.createTransactionsPage(nextOffset, 40)
            .observeApi(ErrorHandlingTransformer.factory.create(view!!.qRxErrorInterface))
            .map { it.getValue() }
            .doOnNext { response ->
                if (reset) {
                    // The list is cleared only when the first page arrives, so old rows stay until
                    // then.
                    transactions.clear()
                }
                transactions.addAll(response.transactions)
                // A response that echoes the requested offset marks the end. For example,
                // requesting offset 40 and getting nextOffset 40 means there are no more pages.
                endReached = nextOffset == response.nextOffset
                view?.setHasMoreRecords(!endReached)
                nextOffset = response.nextOffset
            }
            .map { transactions }
            .switchMap { t ->
                investmentRepository.createGoalCatalog().observeDisk().take(1)
                    .switchMap { goals -> Flowable.fromIterable(goals).toMap({ goal -> goal.id }) { goal -> goal }.toFlowable() }
                    .map { goals -> Pair(t, goals) }
                    .toObservable()
            }
            .map { (transactions, goals) ->
                val totalBalance = goals.values
                    .fold(Cents.zero) { total, goal -> total.add(goal.currentBalance) }
                // Folding from Cents.zero means an empty catalog gives a zero total. The whole
                // accumulated list is passed on, not just the new page.
                Triple(transactions, totalBalance, goals)
            }
            .observeOn(view!!.mainThreadScheduler)
            .doOnSubscribe {
                // The refresh indicator only shows for reset loads, not for appended pages.
                view!!.setRefreshing(reset)
                loading = true
            }
            .doOnTerminate {
                view!!.setRefreshing(false)
                loading = false
            }
            .subscribe({ (transactions, totalBalance, goals) ->
                view!!.showTransactions(transactions, totalBalance, goals)
            }) {
                // Any error that reaches the subscriber is shown as a timeout.
                view!!.showTimeout()
            }
    }

    override fun isLoading() = loading

    override fun detachView() {
        transactionsDisposable?.dispose()
        transactionsDisposable = null

        goalsDisposable?.dispose()
        goalsDisposable = null

        view = null
    }

    override fun retry() {
        // Retries from the current offset; a failed refresh is retried as a refresh so the
        // stale list is replaced rather than appended to.
        loadTransactions(reset = nextOffset == 0 && transactions.isNotEmpty())
    }

    override fun onRefresh() {
        // The offset and end flag are reset before loading, so the request starts at offset 0.
        nextOffset = 0
        endReached = false
        loadTransactions(reset = true)
    }

}

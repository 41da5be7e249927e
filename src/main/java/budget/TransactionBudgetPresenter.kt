/*
 * Drives the budget dialog for one period by loading the period's budget and its week summary,
 * then showing each pair on the view's main-thread scheduler. onResume starts a details
 * subscription and onPause ends it. Each include or exclude action runs a use case, reloads the
 * details and shows them, and disposes the previous action first, so only one action pipeline is
 * live. Every action dereferences view with !!, so actions must run before detachView.
 */
package budget

import app.budget2.BudgetDialogView
import app.budget2.TransactionsView
import com.afollestad.materialdialogs.MaterialDialog
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction
import app.common.errors.ErrorHandlingTransformer
import app.budget.factory.BudgetUseCaseFactory
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import org.joda.time.LocalDate
import budget.overview.BudgetOverviewMapper
import app.common.rxutils.filterPresent
import app.budget.overview.WeekBudgetSummary

class TransactionBudgetPresenter(view: BudgetDialogView?,
                                 private val periodId: LocalDate,
                                 private val budgetManager: BudgetOverviewMapper,
                                 private val budgetRepository: BudgetUseCaseFactory) : TransactionsView {

    private var view: BudgetDialogView? = view

    /**
     * Holds the latest include or exclude pipeline; each action disposes it before replacing it,
     * and detachView disposes it too.
     */
    private var transactionDisposable: Disposable? = null
    private var budgetDisposable: Disposable? = null
    /**
     * Created anew on each onResume and disposed in onPause, so the details subscription lives
     * only between those two calls.
     */
    private var compositeDisposable: CompositeDisposable? = null

    override fun onResume() {
        compositeDisposable = CompositeDisposable()
        compositeDisposable?.add(subscribeBudgetDetails())
    }

    private fun subscribeBudgetDetails(): Disposable {
        return budgetDetailsObservable()
            .observeOn(view?.mainThreadScheduler)
            .subscribe { (budget, budgetDetails) ->
                view!!.showBudgetDialog(budget, budgetDetails)
            }
    }

    override fun onPause() {
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
    }

    override fun detachView() {
        transactionDisposable?.dispose()
        transactionDisposable = null
        budgetDisposable?.dispose()
        budgetDisposable = null
        view = null
    }

    /**
     * Runs one exclude use case per transaction, passing amount.absoluteValue() as the excluded
     * cents, then reloads and shows the details.
     */
    override fun excludeTransactions(transactions: List<Transaction>) {
        transactionDisposable?.dispose()
        // flatMap merges the use cases, and toList emits once after all of them complete; for an
        // empty list it emits an empty list at once, so the details still reload. The result is
        // zipped with confirmDialogs, so each pair is shown only after the matching confirm
        // emission, and any error is replaced by the stream from getErrorDialog.
        transactionDisposable = Observable.fromIterable(transactions)
            .flatMap { transaction ->
                budgetRepository.createExcludeTransactionUseCase(transaction, transaction.amount.absoluteValue())
                    .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            }.toList().toObservable()
            .switchMap { budgetDetailsObservable() }
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.confirmDialogs(), TransactionsZipper())
            .onErrorResumeNext(Function<Throwable, ObservableSource<Pair<Budget, WeekBudgetSummary>>> { view!!.getErrorDialog(it) })
            .subscribe { (budget, budgetDetails) -> view!!.showBudgetDialog(budget, budgetDetails) }
    }

    /**
     * switchMap drops the summary stream of an earlier budget when a newer budget arrives, so each
     * emitted pair holds the latest budget with a summary built from it.
     */
    private fun budgetDetailsObservable(): Observable<Pair<Budget, WeekBudgetSummary>> {
        return budgetRepository.createPeriodDetailUseCase(periodId)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filterPresent()
            .switchMap { budget ->
                budgetManager.summaryStream(budget)
                    .filterPresent()
                    .map { budgetDetailsData ->
                        Pair(budget, budgetDetailsData)
                    }
            }
    }

    override fun includeTransaction(transaction: Transaction) {
        transactionDisposable?.dispose()
        // The filter stops the chain when the use case yields an empty result, so the details
        // reload only after a present one; unlike the batch actions, there is no dialog zip and no
        // error fallback.
        transactionDisposable = budgetRepository.createTransactionBudgetUseCase(transaction,)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filter { it.isPresent }
            .switchMap { budgetDetailsObservable() }
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { (budget, budgetDetails) ->
                view!!.showBudgetDialog(budget, budgetDetails)
            }
    }

    override fun includeTransactions(transactions: List<Transaction>) {
        transactionDisposable?.dispose()
        // Same batch shape as excludeTransactions, but paced by cancelDialogs instead of
        // confirmDialogs.
        transactionDisposable = Observable.fromIterable(transactions)
            .flatMap { transaction ->
            budgetRepository
                .createTransactionBudgetUseCase(transaction)
                .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
        }.toList().toObservable()
            .switchMap { budgetDetailsObservable() }
            .observeOn(view!!.mainThreadScheduler)
            .zipWith(view!!.cancelDialogs(), DetailsZipper())
            .onErrorResumeNext(Function<Throwable, ObservableSource<Pair<Budget, WeekBudgetSummary>>> { view!!.getErrorDialog(it) })
            .subscribe { (budget, budgetDetails) ->
                view!!.showBudgetDialog(budget, budgetDetails)
            }
    }

    override fun keepExcluded(transaction: Transaction, cents: Cents) {
        transactionDisposable?.dispose()
        // Excludes the given cents rather than the transaction's full amount, then reloads the
        // details once a present result arrives.
        transactionDisposable = budgetRepository.createExcludeTransactionUseCase(transaction, cents)
            .observeApi(ErrorHandlingTransformer.create(view!!.qRxErrorInterface))
            .filter { it.isPresent }
            .switchMap { budgetDetailsObservable() }
            .observeOn(view!!.mainThreadScheduler)
            .subscribe { (budget, budgetDetails) -> view!!.showBudgetDialog(budget, budgetDetails) }
    }

    /**
     * Keeps the budget pair and drops the dialog it is zipped with
     */
    internal class DetailsZipper : BiFunction<Pair<Budget, WeekBudgetSummary>, MaterialDialog, Pair<Budget, WeekBudgetSummary>> {
        /**
         * zipWith calls this once per pair of emissions, so the nth budget pair is passed on only
         * after cancelDialogs emits its nth dialog.
         */
        override fun apply(t: Pair<Budget, WeekBudgetSummary>, dialog: MaterialDialog): Pair<Budget, WeekBudgetSummary> {
            return t
        }
    }

    /**
     * Keeps the budget pair and drops the dialog it is zipped with
     */
    internal class TransactionsZipper : BiFunction<Pair<Budget, WeekBudgetSummary>, MaterialDialog, Pair<Budget, WeekBudgetSummary>> {
        /**
         * Same pass-through, paired with confirmDialogs in excludeTransactions.
         */
        override fun apply(t: Pair<Budget, WeekBudgetSummary>, dialog: MaterialDialog): Pair<Budget, WeekBudgetSummary> {
            return t
        }
    }
}

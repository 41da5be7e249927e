/*
 * Declares the RxJava budget API that activity-scoped code gets through
 * Injector<ActivityComponent>: observing and fetching budgets by period, setting the amount,
 * checking transactions and loading period ids. Results are wrapped in Optional, so an absent
 * budget arrives as an empty value instead of a null, which RxJava streams cannot carry.
 */
package app.destinations

import app.common.Optional
import app.common.errors.ErrorSubjectProvider
import app.di.ActivityComponent
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction
import com.torrevik.viewmodels.budget.BudgetOverviewData
import injection.Injector
import io.reactivex.Flowable
import io.reactivex.Observable

interface BudgetService2: Injector<ActivityComponent> {
    fun observeBudget(period: Int): Flowable<Optional<Budget>>
    fun setBudgetAmount(amount: Cents, errorInterface: ErrorSubjectProvider): Observable<Optional<Budget>>
    fun toBudgetOverviewData(budget: Budget?): Optional<BudgetOverviewData>
    /**
     * Same check as checkTransaction, plus an amount to leave out; excludedAmount may be null.
     */
    fun checkTransactionExcluding(errorInterface: ErrorSubjectProvider, budgetTransaction: Transaction, excludedAmount: Cents?): Observable<Optional<Boolean>>
    fun checkTransaction(errorInterface: ErrorSubjectProvider, budgetTransaction: Transaction): Observable<Optional<Boolean>>
    fun fetchBudgetPeriodIds(): Observable<Optional<BudgetPeriodIdsResponse>>
    fun fetchBudget(period: Int): Observable<Optional<Budget>>
    fun fetchBudgetForPeriod(errorInterface: ErrorSubjectProvider, period: Int): Observable<Optional<Budget>>
    fun observeBudgetPeriodIds(errorInterface: ErrorSubjectProvider): Observable<Optional<BudgetPeriodIdsResponse>>
}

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
import io.reactivex.Flowable as f_2
import io.reactivex.Observable as n_2

/**
 * Unlike BudgetSuspendService, results here come back wrapped in Optional, and most calls take an
 * ErrorSubjectProvider.
 */
interface BudgetService2: Injector<ActivityComponent> {
    fun observeBudget(period: Int): f_2<Optional<Budget>>
    fun setBudgetAmount(amount: Cents, errorInterface: ErrorSubjectProvider): n_2<Optional<Budget>>
    fun toBudgetOverviewData(budget: Budget?): Optional<BudgetOverviewData>
    /**
     * Same check as checkTransaction, plus an amount in Cents that is left out of it.
     */
    fun checkTransactionExcluding(errorInterface: ErrorSubjectProvider, budgetTransaction: Transaction, excludedAmount: Cents?): n_2<Optional<Boolean>>
    fun checkTransaction(errorInterface: ErrorSubjectProvider, budgetTransaction: Transaction): n_2<Optional<Boolean>>
    fun fetchBudgetPeriodIds(): n_2<Optional<BudgetPeriodIdsResponse>>
    fun fetchBudget(period: Int): n_2<Optional<Budget>>
    fun fetchBudgetForPeriod(errorInterface: ErrorSubjectProvider, period: Int): n_2<Optional<Budget>>
    fun observeBudgetPeriodIds(errorInterface: ErrorSubjectProvider): n_2<Optional<BudgetPeriodIdsResponse>>
}

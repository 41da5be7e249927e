/*
 * Implements BudgetService2 by turning each request into a use case from the injected
 * BudgetUseCaseFactory and exposing it as an Rx stream. Both fields are set by inject(), which
 * must run before any other method, since reading an unset lateinit property throws. Network calls
 * go through observeApi with an error transformer: either the default one or one built from the
 * caller's ErrorSubjectProvider. Only observeBudget reads from disk and returns a Flowable.
 */
package app.budget3

import app.budget.factory.BudgetUseCaseFactory
import app.common.Optional
import app.common.errors.ErrorHandlingTransformer
import app.common.errors.ErrorSubjectProvider
import app.destinations.BudgetService2
import app.di.ActivityComponent
import budget.injection.BudgetFeatureInjector
import budget.overview.BudgetOverviewMapper
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.models.Budget
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Transaction
import com.torrevik.viewmodels.budget.BudgetOverviewData
import io.reactivex.Flowable
import io.reactivex.Observable
import javax.inject.Inject

class BudgetServiceImpl : BudgetService2 {

    /**
     * Source of every use case below; filled by inject().
     */
    @Inject
    lateinit var budgetRepository: BudgetUseCaseFactory

    @Inject
    lateinit var budgetManager: BudgetOverviewMapper

    /**
     * A null budget goes to the mapper unchanged, and the result stays wrapped in Optional, unlike
     * the V2 service, which unwraps it.
     */
    override fun toBudgetOverviewData(budget: Budget?): Optional<BudgetOverviewData> = budgetManager.overviewOptional(budget)

    /**
     * Uses observeDisk(), unlike fetchBudget, which runs the same period use case through observeApi().
     */
    override fun observeBudget(period: Int): Flowable<Optional<Budget>> =
        budgetRepository.createPeriodUseCase(period).observeDisk()

    /**
     * Runs the same period use case as fetchBudgetForPeriod, but with the default error
     * transformer instead of one from the caller.
     */
    override fun fetchBudget(period: Int): Observable<Optional<Budget>> =
        budgetRepository.createPeriodUseCase(period)
            .observeApi(ErrorHandlingTransformer.createDefault())

    /**
     * Asks the API, through the transaction budget use case, for a Boolean result about the given
     * transaction.
     */
    override fun checkTransaction(errorInterface: ErrorSubjectProvider, budgetTransaction: Transaction): Observable<Optional<Boolean>> =
        budgetRepository.createTransactionBudgetUseCase(budgetTransaction)
            .observeApi(ErrorHandlingTransformer.create(errorInterface))

    /**
     * Sends the new target amount through its use case and emits the resulting Budget.
     */
    override fun setBudgetAmount(amount: Cents, errorInterface: ErrorSubjectProvider): Observable<Optional<Budget>> =
        budgetRepository.createTargetAmountUseCase(amount)
            .observeApi(ErrorHandlingTransformer.create(errorInterface))

    /**
     * Works like checkTransaction, except the use case also receives excludedAmount, which may be
     * null.
     */
    override fun checkTransactionExcluding(
        errorInterface: ErrorSubjectProvider,
        budgetTransaction: Transaction,
        excludedAmount: Cents?
    ): Observable<Optional<Boolean>> =
        budgetRepository.createExcludeTransactionUseCase(budgetTransaction, excludedAmount)
            .observeApi(ErrorHandlingTransformer.create(errorInterface))

    /**
     * Uses the default transformer; observeBudgetPeriodIds uses the caller's provider instead.
     */
    override fun fetchBudgetPeriodIds(): Observable<Optional<BudgetPeriodIdsResponse>> =
        budgetRepository.createBudgetPeriodIdsUseCase()
            .observeApi(ErrorHandlingTransformer.createDefault())

    override fun fetchBudgetForPeriod(errorInterface: ErrorSubjectProvider, period: Int): Observable<Optional<Budget>> =
        budgetRepository.createPeriodUseCase(period)
            .observeApi(ErrorHandlingTransformer.create(errorInterface))

    /**
     * Despite its name, this uses observeApi() like fetchBudgetPeriodIds and differs only by passing
     * an error provider.
     */
    override fun observeBudgetPeriodIds(errorInterface: ErrorSubjectProvider): Observable<Optional<BudgetPeriodIdsResponse>> =
        budgetRepository.createBudgetPeriodIdsUseCase()
            .observeApi(ErrorHandlingTransformer.create(errorInterface))

    /**
     * Must be called first: the injector's variant A gives both lateinit fields their values.
     */
    override fun inject(component: ActivityComponent) {
        BudgetFeatureInjector.injectBudgetFeatureA(this, component)
    }
}

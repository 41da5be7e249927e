/*
 * Exposes the budget endpoints as Observables that share one shape: a connectivity emission
 * switches to the current token, the token switches to a service call authorized with it, and the
 * result is mapped and then passed through the base class's handleErrors and applySchedulers
 * transformers in that order. Because every hop uses switchMap, a new connectivity or token
 * emission disposes the pending request and starts a fresh one, so only the latest request's
 * result reaches subscribers. Calls that chain andThen emit a single true once the service call
 * completes.
 */
package app.repository

import app.common.Optional
import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.UpdateBudgetRequest
import com.torrevik.data.api.bodies.requests.UpdateManualEntryRequest
import com.torrevik.data.api.bodies.responses.BudgetPeriodIdsResponse
import com.torrevik.data.api.services.BudgetService
import com.torrevik.data.models.Budget
import com.torrevik.data.models.BudgetInterval
import com.torrevik.data.models.Cents
import data.session.TokenManager
import io.reactivex.Observable
import org.joda.time.LocalDate

class BudgetRepository(gson: Gson,
                       private val tokenManager: TokenManager,
                       private val connectivityManager: ConnectivityManager2,
                       private val budgetService: BudgetService
) : BaseApiRepository(gson) {

    /**
     * Loads the budget for an integer period and wraps it in Optional, so subscribers receive an
     * Optional rather than a bare Budget.
     */
    fun getBudgetByPeriod(period: Int): Observable<Optional<Budget>> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.getBudget(it.authorization, period) }
                    .map { Optional.of<Budget>(it.budget) }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Makes the same request as getBudgetByPeriod but is keyed by date: periodId is formatted with
     * Budget.DATE_FORMATTER into the string the service receives.
     */
    fun getBudgetForPeriod(periodId: LocalDate): Observable<Optional<Budget>> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.getBudget(it.authorization, periodId.toString(Budget.DATE_FORMATTER)) }
                    .map { Optional.of<Budget>(it.budget) }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Emits only the response's budgetInterval; unlike the period lookups, it takes no argument
     * beyond the token's authorization.
     */
    fun getBudgetInterval(): Observable<BudgetInterval> {
        return connectivityManager.observeConnectivity()
                .switchMap { tokenManager.observeToken() }
                .switchMap { budgetService.getBudgetInterval(it.authorization)}
                .map { it.budgetInterval }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    /**
     * Emits the whole response object unchanged, whereas the other getters unwrap a single field.
     */
    fun getBudgetPeriodIds(): Observable<BudgetPeriodIdsResponse> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.getBudgetPeriodIds(it.authorization) }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Emits only the amount field of the service response.
     */
    fun getSuggestedAmount(): Observable<Cents> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.getSuggestedAmount(it.authorization) }
                    .map { it.amount }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    fun includeTransaction(transactionId: Long): Observable<Boolean> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap {
                        // The response carries no body; a placeholder item is emitted and mapped to true
                        budgetService.includeTransaction(it.authorization, transactionId).andThen(
                                Observable.just(Any()))
                    }
                    .map { true }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Wraps targetAmount in UpdateBudgetRequest and emits the budget carried by the response,
     * which is the stored result as the server returns it.
     */
    fun storeBudget(targetAmount: Cents): Observable<Budget> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.storeBudget(it.authorization, UpdateBudgetRequest(targetAmount))}
                    .map { it.budget }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Packs description, amount, purchaseDate and id into one UpdateManualEntryRequest; as in
     * includeTransaction, completion of the call becomes a single true.
     */
    fun storeManualEntry(description: String,
                         amount: Cents,
                         purchaseDate: LocalDate,
                         id: Long): Observable<Boolean> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.storeManualEntry(
                            it.authorization,
                            UpdateManualEntryRequest(description, amount, purchaseDate, id)).andThen(Observable.just(Any())) }
                    .map { true }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Emits true after the delete call completes; a failed call never reaches map, so this chain
     * never emits false.
     */
    fun deleteBudget(): Observable<Boolean> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.deleteBudget(it.authorization).andThen(Observable.just(Any())) }
                    .map { true }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * Deletes the manual entry with the given id; the result follows the same completion-to-true
     * path as deleteBudget.
     */
    fun deleteManualEntry(id: Long): Observable<Boolean> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap { budgetService.deleteManualEntry(it.authorization, id).andThen(Observable.just(Any())) }
                    .map { true }
                    .compose(handleErrors())
                    .compose(applySchedulers())

    /**
     * excludedAmount is optional: when it is null, null is passed to the service instead of
     * calling dollarValue().
     */
    fun excludeTransaction(transactionId: Long, excludedAmount: Cents?): Observable<Boolean> =
            connectivityManager.observeConnectivity()
                    .switchMap { tokenManager.observeToken() }
                    .switchMap {
                        budgetService.excludeTransaction(
                                it.authorization,
                                transactionId,
                                excludedAmount?.dollarValue())
                                .andThen(Observable.just(Any()))
                    }
                    .map { true }
                    .compose(handleErrors())
                    .compose(applySchedulers())
}

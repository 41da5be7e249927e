/*
 * Wraps each Jalvotor API call in an RxJava Observable that waits for connectivity and an auth
 * token before it calls the service. Every method follows the same chain: a connectivity emission
 * flatMaps to the token stream, each token switchMaps to a service call using its authorization
 * value, and the result then passes through the base class's handleErrors and applySchedulers
 * transformers. Because of switchMap, a new token emission drops the request still in flight for
 * the previous token and starts another. flatMap adds a fresh token subscription on each
 * connectivity emission without dropping earlier ones. Most results are wrapped in Optional.
 */
package app.jalvotor

import app.common.Optional
import app.network.ConnectivityManager2
import app.repository.BaseApiRepository
import com.google.gson.Gson
import com.torrevik.data.models.Cents
import com.torrevik.data.models.jalvotor.Schedule
import com.torrevik.jalvotor.data.api.models.requests.JalvotorAllocationRequest
import com.torrevik.jalvotor.data.api.models.responses.JalvotorPaycheckSuggestionResponse
import com.torrevik.jalvotor.data.api.services.JalvotorService
import data.session.TokenManager
import jalvotor.deposit.JalvotorDepositSettingsRequest
import talrotro.JalvotorAllocationsResponse
import talrotro.JalvotorDepositResponse
import talrotro.JalvotorDepositSettingsResponse
import io.reactivex.Observable

class JalvotorRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val service: JalvotorService
) : BaseApiRepository(gson) {

    fun observePaycheckSuggestion(): Observable<Optional<JalvotorPaycheckSuggestionResponse>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.getPaycheckSuggestion(it.authorization) }
            .map { Optional.of(it) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    /**
     * Unlike the other reads, this returns the raw response with no Optional wrapper, and it
     * converts the amount with dollarValue() before sending it.
     */
    fun observeAllocationSuggestions(paycheckAmount: Cents): Observable<JalvotorAllocationsResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.getAllocationSuggestions(it.authorization, paycheckAmount.dollarValue()) }

            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    fun observeAllocation(): Observable<Optional<JalvotorAllocationsResponse>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.getAllocation(it.authorization) }
            .map { Optional.of(it) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    fun observeDepositSettings(): Observable<Optional<JalvotorDepositSettingsResponse>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.getDepositSettings(it.authorization) }
            .map { Optional.of(it) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    /**
     * A null id is not filtered out: the call is still made, with an empty string as the id.
     */
    fun observeDepositDetails(id: String?): Observable<Optional<JalvotorDepositResponse>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.getDepositDetails(it.authorization, id ?: "") }
            .map { Optional.of(it) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    /**
     * postAllocation completes without a value, so andThen(Observable.just(Any())) turns that
     * completion into one item that map can turn into Optional.of(true); a failed post never
     * reaches map and goes to handleErrors instead.
     */
    fun allocatePaycheck(request: JalvotorAllocationRequest): Observable<Optional<Boolean>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.postAllocation(it.authorization, request).andThen(Observable.just(Any())) }
            .map { Optional.of(true) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    fun saveDepositSchedule(paycheckAmount: Cents, schedule: Schedule): Observable<Optional<Boolean>> {
        return connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap {
                // The body is rebuilt from the captured amount and schedule on every token
                // emission, so a token refresh posts the same settings again.
                val requestBody = JalvotorDepositSettingsRequest(
                    settings = JalvotorDepositSettingsRequest.Settings(
                        paycheckAmount = paycheckAmount,
                        frequencyKey = schedule.frequencyKey,
                        weekDay = schedule.weekDay,
                        daysOfMonth = schedule.daysOfMonth
                    )
                )
                service.postSettings(it.authorization, requestBody).andThen(Observable.just(Any()))
            }
            .map { Optional.of(true) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())
    }

    /**
     * The response carries the deposit settings as they stand after the cancel, not a plain
     * success flag.
     */
    fun cancelNextDeposit(): Observable<Optional<JalvotorDepositSettingsResponse>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .switchMap { service.cancelNextDeposit(it.authorization) }
            .map { Optional.of(it) }
            .compose(this.handleErrors())
            .compose(this.applySchedulers())

    companion object {
        // Joins the two flag constants with a bitwise or; it is a compile-time constant.
        const val REQUIRED_FLAGS = ConnectivityManager2.CONNECTIVITY_FLAGS or TokenManager.PREFS_MODE
    }
}

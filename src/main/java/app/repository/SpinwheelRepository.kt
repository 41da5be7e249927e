/*
 * Fetches a Spinwheel token and a created-loans flag, and marks loans as created, each as an
 * authorized request that waits for connectivity and then a token. The chains use switchMap, so a
 * newer connectivity or token item cancels the pending lookup or request, and only the latest one
 * can emit. Each result then passes through handleErrors and applySchedulers in that order.
 */
package app.repository

import app.httpcache.CacheManager
import app.network.ConnectivityManager2
import com.torrevik.data.api.bodies.responses.HasCreatedLoansResponse
import com.torrevik.data.api.bodies.responses.SpinwheelTokenResponse
import com.torrevik.data.api.services.SpinwheelService
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class SpinwheelRepository(gson: Gson,
                          private val tokenManager: TokenManager,
                          private val connectivityManager: ConnectivityManager2,
                          private val spinwheelService: SpinwheelService
) : BaseApiRepository(gson) {

    fun getSpinwheelToken(): Observable<SpinwheelTokenResponse> {
        return connectivityManager.observeConnectivity()
                .switchMap { tokenManager.observeToken() }
                .switchMap { spinwheelService.spinwheelToken(it.authorization) }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    /**
     * Each request passes the STUDENT_LOAN_STATUS key from CacheManager alongside the
     * authorization.
     */
    fun hasCreatedLoans(): Observable<HasCreatedLoansResponse> {
        return connectivityManager.observeConnectivity()
                .switchMap { tokenManager.observeToken() }
                .switchMap { spinwheelService.hasCreatedLoans(it.authorization, CacheManager.CacheKey.STUDENT_LOAN_STATUS.key) }
                .compose(handleErrors())
                .compose(applySchedulers())
    }

    /**
     * The appended item becomes true, so a subscriber sees true only after the call completes and
     * never sees false.
     */
    fun markCreated(): Observable<Boolean> {
        return connectivityManager.observeConnectivity()
                .switchMap { tokenManager.observeToken() }
                // Follow the call with a single item
                .switchMap { spinwheelService.markCreated(it.authorization).andThen(Observable.just(Any())) }
                .map { true }
                .compose(handleErrors())
                .compose(applySchedulers())
    }
}

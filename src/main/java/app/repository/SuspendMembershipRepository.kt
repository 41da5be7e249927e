/*
 * Fetches three pieces of content for suspending a membership: confirmation copy, a notice and a
 * survey. Each method chains connectivity, then the session token, then one authorized
 * SurveyService call. It wraps the response with Optional.factory.of, then applies the base
 * class's handleErrors and applySchedulers transformers in that order. The methods share no state
 * beyond the injected token manager, connectivity manager and service.
 */
package app.repository

import app.common.Optional
import app.network.ConnectivityManager2 as ConnectivityManager
import com.torrevik.data.api.services.SurveyService
import com.torrevik.data.models.suspend.SuspendMembershipConfirmCopy
import com.torrevik.data.models.suspend.SuspendMembershipNotice
import com.torrevik.data.models.suspend.SuspendMembershipSurvey
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class SuspendMembershipRepository constructor(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val apiService: SurveyService,
) : BaseApiRepository(gson) {

    fun getSuspendMembershipConfirmCopy(): Observable<Optional<SuspendMembershipConfirmCopy>> =
        connectivityManager.observeConnectivity()
            .switchMap {
                // switchMap disposes the previous inner stream on each new connectivity emission,
                // so a reconnect restarts the token lookup and a request still in flight is
                // dropped rather than answered twice.
                tokenManager.observeToken()
            }
            .switchMap {
                // A new token emission likewise cancels any pending request and issues a fresh one
                // with that token's authorization.
                apiService.getSuspendMembershipConfirmCopy(
                    it.authorization
                )
            }
            .map { suspendMembershipConfirmCopy ->
                Optional.factory.of(suspendMembershipConfirmCopy)
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun getSuspendMembershipNotice(): Observable<Optional<SuspendMembershipNotice>> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                apiService.getSuspendMembershipNoticeCopy(
                    it.authorization
                )
            }
            .map { suspendMembershipNotice ->
                Optional.factory.of(suspendMembershipNotice)
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun getSuspendMembershipSurvey(): Observable<Optional<SuspendMembershipSurvey>> =
        connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                apiService.getSuspendMembershipSurvey(
                    it.authorization
                )
            }
            .map { suspendMembershipSurvey ->
                Optional.factory.of(suspendMembershipSurvey)
            }
            .compose(handleErrors())
            .compose(applySchedulers())
}

/*
 * Wraps the bank-connection endpoints of BankConnectionsService as RxJava Observables that all
 * follow one chain. The connectivity stream is turned into the token stream, and each token's
 * authorization value goes with one service call. The reply then passes through handleErrors and
 * applySchedulers from BaseApiRepository. Methods differ only in what they send, which response
 * field they keep, and whether they use switchMap (drops an unfinished request when upstream emits
 * again) or flatMap (keeps it running and merges results).
 */
package app.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.PlaidErrorRequestModel
import com.torrevik.data.api.bodies.requests.PlaidV2BankConnectionRequest
import com.torrevik.data.api.bodies.requests.PlaidV2UpdateConnectionRequest
import com.torrevik.data.api.bodies.responses.NewBankConnectionResponse
import com.torrevik.data.api.services.BankConnectionsService
import com.torrevik.data.models.BankConnection
import app.httpcache.CacheManager
import app.network.ConnectivityManager2 as ConnectivityManager
import data.session.TokenManager
import io.reactivex.Observable

/**
 * Stores no token; every request reads a fresh authorization value from TokenManager, and the Gson
 * instance is only handed to BaseApiRepository.
 */
class BankConnectionsRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager,
    private val bankConnectionsService: BankConnectionsService
) : BaseApiRepository(gson) {

    /**
     * With switchMap at both steps, a new connectivity or token emission unsubscribes an
     * unfinished log request and sends it again with the latest token. If the call fails, no
     * placeholder is emitted and the error goes to handleErrors.
     */
    fun logError(request: PlaidErrorRequestModel): Observable<Any> = connectivityManager.observeConnectivity()
        .switchMap { tokenManager.observeToken() }
        .switchMap { token ->
            // Emit a single placeholder item once the request has completed
            bankConnectionsService.logError(
                token.authorization,
                request)
                .andThen(Observable.just<Any>(Object()))
        }
        .compose(handleErrors())
        .compose(applySchedulers())

    /**
     * replaceBankConnectionId may be null and is passed through unchanged in the request. With
     * flatMap, a second token emission starts another registration while the first may still run,
     * and both responses reach the subscriber.
     */
    fun registerPlaidConnection(
        institutionId: String,
        publicToken: String,
        replaceBankConnectionId: Long?
    ): Observable<NewBankConnectionResponse> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                bankConnectionsService.registerPlaidV2Connection(
                    token.authorization,
                    PlaidV2BankConnectionRequest(
                        institutionId = institutionId,
                        publicToken = publicToken,
                        replaceBankConnectionId = replaceBankConnectionId
                    )
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Emits only the bankConnection field of the response, so the wrapper type never reaches the
     * caller.
     */
    fun updateConnection(bankConnectionId: Long): Observable<BankConnection> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                bankConnectionsService.updateById(
                    token.authorization,
                    bankConnectionId
                )
            }
            .map { it.bankConnection }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Sends only the new public token for an existing connection id, using switchMap so a newer
     * token replaces an unfinished update.
     */
    fun updatePlaidConnection(
        bankConnectionId: Long,
        publicToken: String
    ): Observable<NewBankConnectionResponse> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { token ->
                bankConnectionsService.updatePlaidV2Connection(
                    token.authorization,
                    bankConnectionId,
                    PlaidV2UpdateConnectionRequest(
                        publicToken = publicToken
                    )
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * The delete call only signals completion, so the andThen placeholder is mapped to true. A
     * failed delete arrives as an error through handleErrors, so false is never emitted.
     */
    fun deleteConnection(bankConnectionId: Long): Observable<Boolean> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                bankConnectionsService.deleteById(
                    token.authorization,
                    bankConnectionId
                ).andThen(Observable.just<Any>(Object()))
            }
            .map { true }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun findConnection(bankConnectionId: Long): Observable<BankConnection> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                bankConnectionsService.findById(
                    token.authorization,
                    bankConnectionId
                )
            }
            .map { it.bankConnection }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Emits only the initToken string for an existing connection. plaidLinkToken is the same
     * request without a connection id.
     */
    fun bankConnectionPlaidLinkToken(
        bankConnectionId: Long,
        packageName: String
    ): Observable<String> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { token ->
                bankConnectionsService.bankConnectionPlaidLinkInitToken(
                    token.authorization,
                    bankConnectionId,
                    packageName
                )
            }
            .map { it.initToken }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Passes the BANK_CONNECTIONS key from CacheManager as an argument to the list call, then
     * keeps only the bankConnections list.
     */
    fun bankConnections(): Observable<List<BankConnection>> =
        connectivityManager.observeConnectivity()
            .flatMap { tokenManager.observeToken() }
            .flatMap { token ->
                bankConnectionsService.getBankConnections(
                    token.authorization,
                    CacheManager.CacheKey.BANK_CONNECTIONS.key
                )
            }
            .map { response -> response.bankConnections }
            .compose(handleErrors())
            .compose(applySchedulers())

    fun plaidLinkToken(packageName: String): Observable<String> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenManager.observeToken() }
            .switchMap { token ->
                bankConnectionsService.plaidLinkInitToken(token.authorization, packageName)
            }
            .map { it.initToken }
            .compose(handleErrors())
            .compose(applySchedulers())
}

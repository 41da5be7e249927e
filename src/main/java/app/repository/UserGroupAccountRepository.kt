/*
 * Reads a user group's shared accounts, pages of their transactions and the details of a single
 * transaction from the user group service. Each read waits for a connectivity emission, then for a
 * token, and passes the token's authorization to the service call. switchMap drops the inner
 * stream of an earlier emission when a newer connectivity or token item arrives, so a reconnect or
 * token change restarts the request rather than running both.
 */
package app.repository

import app.network.ConnectivityManager2
import com.torrevik.data.api.bodies.responses.UserGroupAccountTransactionsResponse
import com.torrevik.data.api.bodies.responses.UserGroupTransactionDetailResponse
import com.torrevik.data.api.services.UserGroupService
import com.torrevik.data.models.Id
import com.torrevik.data.models.UserGroupAccount
import data.session.TokenManager
import io.reactivex.Observable
import com.google.gson.Gson

class UserGroupAccountRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val userGroupService: UserGroupService
) : BaseApiRepository(gson) {

    /**
     * offset is forwarded to the service as given, and sharedAccountId is unwrapped to its raw
     * value for the call.
     */
    fun getAccountTransactions(
        sharedAccountId: Id.SharedAccountId,
        offset: Int
    ): Observable<UserGroupAccountTransactionsResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.getAccountTransactions(
                    it.authorization,
                    sharedAccountId.value,
                    offset
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())
    }

    /**
     * Because this is a getter, each read builds a new chain, and the response is cut down to its
     * account list before error handling is applied.
     */
    val accounts: Observable<List<UserGroupAccount>>
        get() = connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.getAccounts(it.authorization)
            }
            .map { it.userGroupAccounts }
            .compose(handleErrors())
            .compose(applySchedulers())

    /**
     * Follows the same connectivity, token and request order as the other reads, passing the
     * transaction id through unchanged.
     */
    fun getTransactionDetail(sharedAccountId: Id.SharedAccountId, transactionId: Long): Observable<UserGroupTransactionDetailResponse> {
        return connectivityManager.observeConnectivity()
            .switchMap {
                tokenManager.observeToken()
            }
            .switchMap {
                userGroupService.getUserGroupTransactionDetails(
                    it.authorization,
                    sharedAccountId.value,
                    transactionId
                )
            }
            .compose(handleErrors())
            .compose(applySchedulers())
    }
}

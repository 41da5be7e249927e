/*
 * Reads comment read statuses from CommentsService, either for one shared account or for all
 * transactions, and returns the raw response types without unwrapping them. Both chains switch
 * from each connectivity emission to the current token, and from each token to a new request. A
 * newer emission at either stage drops the earlier request. Errors and scheduling are then handled
 * by transformers inherited from BaseApiRepository.
 */
package app.repository

import app.network.ConnectivityManager2
import com.google.gson.Gson
import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import com.torrevik.data.api.services.CommentsService
import com.torrevik.data.models.Id
import com.torrevik.data.models.preferences.Token
import data.session.TokenManager
import io.reactivex.Observable

class CommentsRepository(
    gson: Gson,
    private val tokenManager: TokenManager,
    private val connectivityManager: ConnectivityManager2,
    private val commentsService: CommentsService
) : BaseApiRepository(gson) {

    /**
     * Only the numeric value of the shared account id reaches the service, and the
     * Id.SharedAccountId parameter type means the compiler rejects other id kinds.
     */
    fun getAccountReadStatus(accountId: Id.SharedAccountId): Observable<CommentReadStatusResponse> =
        getAccountCommentReadStatus(accountId.value)

    private fun getAccountCommentReadStatus(accountIdValue: Long): Observable<CommentReadStatusResponse> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForAccountReadStatus() }
            .switchMap { requestAccountReadStatus(accountIdValue, it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForAccountReadStatus() = tokenManager.observeToken()

    private fun requestAccountReadStatus(
        accountIdValue: Long,
        it: Token
    ): Observable<CommentReadStatusResponse> =
        commentsService.getAccountCommentReadStatus(it.authorization, accountIdValue)

    /**
     * Takes no id, so the request carries only the token's authorization.
     */
    fun getAllReadStatuses(): Observable<TransactionsCommentReadStatusResponse> =
        connectivityManager.observeConnectivity()
            .switchMap { tokenForAllReadStatuses() }
            .switchMap { requestAllReadStatuses(it) }
            .compose(handleErrors())
            .compose(applySchedulers())

    private fun tokenForAllReadStatuses() = tokenManager.observeToken()

    private fun requestAllReadStatuses(it: Token): Observable<TransactionsCommentReadStatusResponse> =
        commentsService.getAllTransactionsCommentReadStatus(it.authorization)
}

/*
 * Exposes the comment endpoints of CommentsServiceV2 as suspend calls. Every service call runs
 * inside safeApiCall, inherited from BaseApiRepository, with getAuthorization() evaluated inside
 * that block. Typed ids are unwrapped to their raw value before the call: account ids and
 * shared-account ids both use value, and goal ids use identifier. Shared-account methods reach the
 * same service endpoints as the account methods, so the two differ only in the id type they
 * accept. The comment-list reads take a nullable before argument that is passed through unchanged.
 */
package api.repository

import com.google.gson.Gson
import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.CommentsResourcesResponse
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import com.torrevik.data.api.services.v2.CommentsServiceV2
import com.torrevik.data.models.GoalId
import com.torrevik.data.models.Id
import app.network.ConnectivityManager2
import data.session.BaseApiRepository
import data.session.TokenManager
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only commentsService is kept as a field; gson, tokenManager, connectivityManager and dispatcher
 * are handed straight to BaseApiRepository.
 */
class CommentsApiRepositoryV2(
    gson: Gson,
    tokenManager: TokenManager,
    connectivityManager: ConnectivityManager2,
    dispatcher: CoroutineDispatcher,
    private val commentsService: CommentsServiceV2
) : BaseApiRepository(gson, tokenManager, connectivityManager, dispatcher) {

    /**
     * Takes the raw Long, so getAccountCommentReadStatus must unwrap its AccountId before calling
     * this.
     */
    private suspend fun fetchAccountCommentReadStatus(accountId: Long): CommentReadStatusResponse =
        safeApiCall { commentsService.getAccountCommentReadStatus(getAuthorization(), accountId) }

    suspend fun getAccountCommentReadStatus(accountId: Id.AccountId): CommentReadStatusResponse =
        fetchAccountCommentReadStatus(accountId.value)

    /**
     * Both getAccountComments and getSharedAccountComments call this helper, so they share one
     * endpoint; a null before is forwarded to the service as null.
     */
    private suspend fun fetchAccountComments(accountId: Long, before: String?): CommentsResponse =
        safeApiCall { commentsService.getAccountComments(getAuthorization(), accountId, before) }

    suspend fun addAccountComment(
        accountId: Id.AccountId,
        request: AddCommentRequest
    ): CommentsResponse = safeApiCall { commentsService.addAccountComment(getAuthorization(), accountId.value, request) }

    suspend fun addGoalComment(
        goalId: GoalId,
        request: AddCommentRequest
    ): CommentsResponse = safeApiCall { commentsService.addGoalComment(getAuthorization(), goalId.identifier, request) }

    suspend fun addTransactionComment(
        accountId: Id.AccountId,
        transactionId: Long,
        request: AddCommentRequest
    ): CommentsResponse = safeApiCall {
        commentsService.addTransactionsComment(getAuthorization(), accountId.value, transactionId, request)
    }

    /**
     * Calls the same addAccountComment endpoint as addAccountComment, passing
     * sharedAccountId.value in the account-id position.
     */
    suspend fun addSharedAccountComment(
        sharedAccountId: Id.SharedAccountId,
        request: AddCommentRequest
    ): CommentsResponse = safeApiCall { commentsService.addAccountComment(getAuthorization(), sharedAccountId.value, request) }

    /**
     * Uses the same addTransactionsComment endpoint as addTransactionComment, with the shared
     * account's value in place of an account id.
     */
    suspend fun addSharedTransactionComment(
        sharedAccountId: Id.SharedAccountId,
        transactionId: Long,
        request: AddCommentRequest
    ): CommentsResponse = safeApiCall {
        commentsService.addTransactionsComment(getAuthorization(), sharedAccountId.value, transactionId, request)
    }

    /**
     * No explicit return type is declared, so the result type is whatever
     * commentsService.deleteComment returns, wrapped by safeApiCall.
     */
    suspend fun deleteComment(commentId: Long) = safeApiCall {
        commentsService.deleteComment(getAuthorization(), commentId)
    }

    suspend fun getAccountComments(accountId: Id.AccountId, before: String?): CommentsResponse =
        fetchAccountComments(accountId.value, before)

    suspend fun getAllCommentsResources(): CommentsResourcesResponse = safeApiCall {
        commentsService.getAllCommentsResources(getAuthorization())
    }

    /**
     * Sends no id; only the authorization is passed to the service.
     */
    suspend fun getAllTransactionsCommentReadStatus(): TransactionsCommentReadStatusResponse = safeApiCall {
        commentsService.getAllTransactionsCommentReadStatus(getAuthorization())
    }

    /**
     * Goal calls unwrap GoalId through identifier, unlike the Id types, which use value.
     */
    suspend fun getGoalCommentReadStatus(goalId: GoalId): CommentReadStatusResponse = safeApiCall {
        commentsService.getGoalCommentReadStatus(getAuthorization(), goalId.identifier)
    }

    suspend fun getGoalComments(goalId: GoalId, before: String?): CommentsResponse = safeApiCall {
        commentsService.getGoalComments(getAuthorization(), goalId.identifier, before)
    }

    suspend fun getTransactionsComments(
        accountId: Id.AccountId,
        transactionId: Long,
        before: String?
    ): CommentsResponse = safeApiCall {
        commentsService.getTransactionsComments(getAuthorization(), accountId.value, transactionId, before)
    }

    /**
     * Delegates to fetchAccountComments, so shared-account comments come from the account comments
     * endpoint.
     */
    suspend fun getSharedAccountComments(
        sharedAccountId: Id.SharedAccountId,
        before: String?
    ): CommentsResponse = fetchAccountComments(sharedAccountId.value, before)

    /**
     * Same endpoint and argument order as getTransactionsComments; only the id type differs.
     */
    suspend fun getSharedTransactionsComments(
        sharedAccountId: Id.SharedAccountId,
        transactionId: Long,
        before: String?
    ): CommentsResponse = safeApiCall {
        commentsService.getTransactionsComments(getAuthorization(), sharedAccountId.value, transactionId, before)
    }
}

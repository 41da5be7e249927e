/*
 * Declares suspending Retrofit calls for comment threads on goals, accounts and transactions: read
 * a thread and add a comment for each kind, and read unread status for goals and accounts. It also
 * covers a listing across resources, deletion by comment id, and one combined unread status for
 * transactions. Goals use a String identifier, accounts and transactions use Long ids, and a
 * transaction thread needs both the account and the transaction id. The read calls take an
 * optional before value, which Retrofit leaves out when it is null.
 */
package com.torrevik.data.api.services.v2

import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.CommentsResourcesResponse
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentsServiceV2 {
    /**
     * Takes only the Authorization header and no resource id, unlike the per-resource calls below.
     */
    @GET("comments")
    suspend fun getAllCommentsResources(@Header("Authorization") authorization: String): CommentsResourcesResponse

    // ------------- Goals --------------
    @GET("goals/{goalIdentifier}/comments")
    suspend fun getGoalComments(@Header("Authorization") authorization: String,
                        @Path("goalIdentifier") goalIdentifier: String,
                        @Query("before") before: String?): CommentsResponse

    /**
     * Returns the same CommentsResponse type as reading the goal thread, so one handler can serve
     * both results.
     */
    @POST("goals/{goalIdentifier}/comments")
    suspend fun addGoalComment(@Header("Authorization") authorization: String,
                       @Path("goalIdentifier") goalIdentifier: String,
                       @Body comment: AddCommentRequest): CommentsResponse

    /**
     * Unread status is requested per goal here; transactions have no per-item status call, only
     * the combined one at the end.
     */
    @GET("goals/{goalIdentifier}/comments/unread-status")
    suspend fun getGoalCommentReadStatus(@Header("Authorization") authorization: String,
                                 @Path("goalIdentifier") goalIdentifier: String): CommentReadStatusResponse


    // ------------- Accounts ------------
    @GET("accounts/{accountId}/comments")
    suspend fun getAccountComments(@Header("Authorization") authorization: String,
                           @Path("accountId") accountId: Long,
                           @Query("before") before: String?): CommentsResponse

    /**
     * Account ids are Long, unlike the String goal identifier, and go into the accounts path.
     */
    @POST("accounts/{accountId}/comments")
    suspend fun addAccountComment(@Header("Authorization") authorization: String,
                          @Path("accountId") accountId: Long,
                          @Body comment: AddCommentRequest): CommentsResponse

    @GET("accounts/{accountId}/comments/unread-status")
    suspend fun getAccountCommentReadStatus(@Header("Authorization") authorization: String,
                                    @Path("accountId") accountId: Long): CommentReadStatusResponse

    // ------------ Transactions ---------
    @GET("accounts/{accountId}/transactions/{transactionId}/comments")
    suspend fun getTransactionsComments(@Header("Authorization") authorization: String,
                                @Path("accountId") accountId: Long,
                                @Path("transactionId") transactionId: Long,
                                @Query("before") before: String?): CommentsResponse

    /**
     * Both the account id and the transaction id are needed to address a transaction's thread.
     */
    @POST("accounts/{accountId}/transactions/{transactionId}/comments")
    suspend fun addTransactionsComment(@Header("Authorization") authorization: String,
                               @Path("accountId") accountId: Long,
                               @Path("transactionId") transactionId: Long,
                               @Body comment: AddCommentRequest): CommentsResponse

    /**
     * Deletion needs only the comment id, whichever goal, account or transaction the comment
     * belongs to; no response body is read.
     */
    @DELETE("comments/{commentId}")
    suspend fun deleteComment(@Header("Authorization") authorization: String, @Path("commentId") commentId: Long)

    /**
     * Returns unread status for transactions in one response, not per transaction.
     */
    @GET("transactions/comments/unread-status")
    suspend fun getAllTransactionsCommentReadStatus(@Header("Authorization") authorization: String): TransactionsCommentReadStatusResponse
}

/*
 * Comment calls serve three kinds of target: an account, a goal, and a transaction nested under
 * its account. Each target has a read and a post, and accounts and goals also have a single
 * unread-status check. Reads take a before query string. Posting returns a CommentsResponse, the
 * same type as a read. Deletion uses the top-level comments path with the comment id alone,
 * whatever the target.
 */
package com.torrevik.data.api.services

import com.torrevik.data.api.bodies.requests.AddCommentRequest
import com.torrevik.data.api.bodies.responses.CommentReadStatusResponse
import com.torrevik.data.api.bodies.responses.CommentsResourcesResponse
import com.torrevik.data.api.bodies.responses.CommentsResponse
import com.torrevik.data.api.bodies.responses.TransactionsCommentReadStatusResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentsService {

    @GET("comments")
    fun getAllCommentsResources(@Header("Authorization") authorization: String
    ): Observable<CommentsResourcesResponse>

    /**
     * Unread status for transactions comes back for all of them in one call, not per transaction.
     */
    @GET("transactions/comments/unread-status")
    fun getAllTransactionsCommentReadStatus(@Header("Authorization") authorization: String
    ): Observable<TransactionsCommentReadStatusResponse>

    @GET("accounts/{accountId}/comments/unread-status")
    fun getAccountCommentReadStatus(@Header("Authorization") authorization: String,
                                    @Path("accountId") accountId: Long
    ): Observable<CommentReadStatusResponse>

    /**
     * Goals are addressed by a String identifier, unlike the Long ids used for accounts and
     * transactions.
     */
    @GET("goals/{goalIdentifier}/comments/unread-status")
    fun getGoalCommentReadStatus(@Header("Authorization") authorization: String,
                                 @Path("goalIdentifier") goalId: String
    ): Observable<CommentReadStatusResponse>

    /**
     * before is a non-null String, so even a first request must pass some value.
     */
    @GET("accounts/{accountId}/comments")
    fun getAccountComments(@Header("Authorization") authorization: String,
                           @Path("accountId") accountId: Long,
                           @Query("before") before: String
    ): Observable<CommentsResponse>

    /**
     * Returns CommentsResponse, the same type as the read, rather than a single new comment.
     */
    @POST("accounts/{accountId}/comments")
    fun addAccountComment(@Header("Authorization") authorization: String,
                          @Path("accountId") accountId: Long,
                          @Body comment: AddCommentRequest
    ): Observable<CommentsResponse>

    @GET("goals/{goalIdentifier}/comments")
    fun getGoalComments(@Header("Authorization") authorization: String,
                        @Path("goalIdentifier") goalId: String,
                        @Query("before") before: String
    ): Observable<CommentsResponse>

    @POST("goals/{goalIdentifier}/comments")
    fun addGoalComment(@Header("Authorization") authorization: String,
                       @Path("goalIdentifier") goalId: String,
                       @Body comment: AddCommentRequest
    ): Observable<CommentsResponse>

    /**
     * A transaction is addressed under its account, so both ids appear in the path.
     */
    @GET("accounts/{accountId}/transactions/{transactionId}/comments")
    fun getTransactionsComments(@Header("Authorization") authorization: String,
                                @Path("accountId") accountId: Long,
                                @Path("transactionId") transactionId: Long,
                                @Query("before") before: String
    ): Observable<CommentsResponse>

    @POST("accounts/{accountId}/transactions/{transactionId}/comments")
    fun addTransactionsComment(@Header("Authorization") authorization: String,
                               @Path("accountId") accountId: Long,
                               @Path("transactionId") transactionId: Long,
                               @Body comment: AddCommentRequest
    ): Observable<CommentsResponse>

    /**
     * The comment id alone is enough here; no account, goal or transaction id is needed.
     */
    @DELETE("comments/{commentId}")
    fun deleteComment(@Header("Authorization") authorization: String,
                      @Path("commentId") commentId: Long
    ): Completable
}

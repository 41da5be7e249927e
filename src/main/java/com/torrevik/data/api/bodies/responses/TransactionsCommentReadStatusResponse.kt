/*
 * Gson-mapped body whose "transactions" JSON array becomes a list of comment read statuses, one
 * entry per transaction.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.comments.TransactionCommentReadStatus

data class TransactionsCommentReadStatusResponse(
    @Expose
    @SerializedName("transactions")
    val transactionsReadStatus : List<TransactionCommentReadStatus>
)

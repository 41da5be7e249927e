/*
 * Pairs a transaction id with the comment read status that Gson parses for it.
 */
package com.torrevik.data.models.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionCommentReadStatus(
    @Expose @SerializedName("transactionId") val transactionId: Long,
    @Expose @SerializedName("readStatus") val readStatus: CommentReadStatus
)

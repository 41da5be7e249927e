/*
 * Wraps a response body whose "readStatus" object Gson maps onto a single CommentReadStatus model.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.comments.CommentReadStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentReadStatusResponse(
    @field:Expose
    @field:SerializedName("readStatus")
    val readStatus: CommentReadStatus
)

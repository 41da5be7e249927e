/*
 * Gson maps the body's "comments" key onto commentsResources, a field whose Kotlin name differs
 * from that key.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.CommentResource
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentsResourcesResponse(
    @field:Expose
    @field:SerializedName("comments")
    val commentsResources: List<CommentResource>
)

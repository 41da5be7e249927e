/*
 * Names the comment read states, and Gson serializes each one under the same name as its constant.
 */
package com.torrevik.data.models.comments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class CommentReadStatus {
    @Expose @SerializedName("NO_COMMENTS")
    NO_COMMENTS,
    @Expose @SerializedName("HAS_UNREAD_COMMENTS")
    HAS_UNREAD_COMMENTS,
    @Expose @SerializedName("HAS_ONLY_READ_COMMENTS")
    HAS_ONLY_READ_COMMENTS
}

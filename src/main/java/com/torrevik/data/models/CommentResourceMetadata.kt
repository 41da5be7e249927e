/*
 * Carries extra data for a commented resource: a nullable account id.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentResourceMetadata(
    @Expose @SerializedName("accountId") val accountId: Long?
)

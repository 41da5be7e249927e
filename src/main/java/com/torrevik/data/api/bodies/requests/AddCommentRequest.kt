/*
 * Request body that wraps a single comment text under the JSON key message.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddCommentRequest(@Expose @SerializedName("message") val message: String)

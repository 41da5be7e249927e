package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * message must be non-null, but an empty string is not rejected here.
 */
data class AddCommentRequest(@a_2 @c_2("message") val message: String)

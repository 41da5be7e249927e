package com.torrevik.data.api.bodies.requests

import we.Expose
import we.SerializedName

/**
 * Sent under the key "code"; unlike MemberCodeRequest, the value cannot be null.
 */
data class MembershipGiftingCodeRequest(
    @Expose @SerializedName("code") val code: String
)

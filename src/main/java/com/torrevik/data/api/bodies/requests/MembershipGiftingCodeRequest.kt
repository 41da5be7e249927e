/*
 * Gson request body sending one non-null string under key code.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipGiftingCodeRequest(
    @Expose @SerializedName("code") val code: String
)

/*
 * Gson request body with one nullable value under key memberCode.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberCodeRequest(
    @Expose @SerializedName("memberCode") val memberCode: String?
)

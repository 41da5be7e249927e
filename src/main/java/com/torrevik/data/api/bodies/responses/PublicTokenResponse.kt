/*
 * Response body holding one public token string, read by Gson.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PublicTokenResponse(
    @SerializedName("publicToken")
    @Expose
    val publicToken: String
)

/*
 * Gson maps a token string, an environment string and three booleans named for refinance, one-time
 * payment and auto debit. None of the fields is nullable.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SpinwheelTokenResponse(
    @Expose @SerializedName("token") val token: String,
    @Expose @SerializedName("environment") val environment: String,
    @Expose @SerializedName("enableRefinance") val enableRefinance: Boolean,
    @Expose @SerializedName("enableOneTimePayment") val enableOneTimePayment: Boolean,
    @Expose @SerializedName("enableAutoDebit") val enableAutoDebit: Boolean
)

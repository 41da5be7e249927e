/*
 * Gson response body listing AccountRecommendation entries under the JSON key accountTypes, plus
 * an integer categoryVersion.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountRecommendationsResponse(
    @Expose @SerializedName("accountTypes") val accountTypes: List<AccountRecommendation>,
    @Expose @SerializedName("categoryVersion") val categoryVersion: Int
)

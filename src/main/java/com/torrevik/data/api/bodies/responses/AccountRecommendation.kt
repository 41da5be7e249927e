/*
 * Gson model of one recommended account type: title and value strings, an Availability, and a list
 * of bullet-point strings.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountRecommendation(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("availability") val availability: Availability,
    @Expose @SerializedName("bulletPoints") val bulletPoints: List<String>
)

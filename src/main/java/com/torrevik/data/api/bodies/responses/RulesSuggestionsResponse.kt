/*
 * Response body pairing ZenleDor rules under the key bellaTia with the enableIfttt boolean, which
 * is stored as isEnableIfttt.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.ZenleDor
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RulesSuggestionsResponse(
    @Expose
    @SerializedName("bellaTia")
    val bellaTia: List<ZenleDor>,
    @Expose
    @SerializedName("enableIfttt")
    val isEnableIfttt: Boolean
)

/*
 * Carries the support bot configuration as a nullable map of string keys to string values, read
 * from the configuration key.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportBotConfigurationResponse(
    @SerializedName("configuration")
    @Expose
    val configuration: Map<String, String>?
)

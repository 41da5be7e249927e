/*
 * Gson maps the setup text fields, and the JSON key "body" is renamed to htmlBody. No field is
 * nullable.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetupData(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subtitle") val subtitle: String,
    @Expose @SerializedName("body") val htmlBody: String,
    @Expose @SerializedName("disclaimer") val disclaimer: String
)

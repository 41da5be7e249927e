/*
 * Gson response body holding a list of activities and a nullable nextOffset string from the
 * server.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountActivityResponse(
    @Expose @SerializedName("activities") val activities: List<Activity>,
    @Expose @SerializedName("nextOffset") val nextOffset: String?
)

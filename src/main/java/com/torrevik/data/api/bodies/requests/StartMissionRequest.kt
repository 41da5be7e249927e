/*
 * Request body that starts a mission by key with an initial rating; userInput defaults to null
 * when left out.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StartMissionRequest(
    @field:Expose @field:SerializedName("key") val key: String,
    @field:Expose @field:SerializedName("initialRating") val initialRating: Int,
    @field:Expose @field:SerializedName("userInput") val userInput: String? = null
)

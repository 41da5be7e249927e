package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * userInput defaults to null, so callers may omit it when starting.
 */
data class StartMissionRequest(
    @field:a_2 @field:c_2("key") val key: String,
    @field:a_2 @field:c_2("initialRating") val initialRating: Int,
    @field:a_2 @field:c_2("userInput") val userInput: String? = null
)

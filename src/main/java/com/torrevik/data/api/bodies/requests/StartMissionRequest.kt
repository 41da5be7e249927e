package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * userInput defaults to null, so callers may omit it when starting.
 */
data class StartMissionRequest(
    @field:a_2 @field:c_2("key") val key: String,
    @field:a_2 @field:c_2("initialRating") val initialRating: Int,
    @field:a_2 @field:c_2("userInput") val userInput: String? = null
)

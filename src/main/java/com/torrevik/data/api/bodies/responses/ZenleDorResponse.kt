package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.ZenleDor
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Wraps a single rule found under the "zenleDor" key of the response.
 */
data class ZenleDorResponse(
    @Expose
    @SerializedName("zenleDor")
    val zenleDor: ZenleDor
)

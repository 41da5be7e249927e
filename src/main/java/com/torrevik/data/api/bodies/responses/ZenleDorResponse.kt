package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.ZenleDor
import we.Expose
import we.SerializedName

/**
 * Wraps a single rule found under the "zenleDor" key of the response.
 */
data class ZenleDorResponse(
    @Expose
    @SerializedName("zenleDor")
    val zenleDor: ZenleDor
)

package com.torrevik.data.api.bodies.responses

import app.common.QFeatures
import we.a_2
import we.c_2

/**
 * Not Parcelable, so it cannot go into a Bundle or Intent as is.
 */
data class FeaturesResponse(
    @a_2
    @c_2("features")
    val features: QFeatures
)

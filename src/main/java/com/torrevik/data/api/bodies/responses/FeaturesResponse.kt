package com.torrevik.data.api.bodies.responses

import app.common.QFeatures
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Not Parcelable, so it cannot go into a Bundle or Intent as is.
 */
data class FeaturesResponse(
    @a_2
    @c_2("features")
    val features: QFeatures
)

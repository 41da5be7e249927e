/*
 * Gson body carrying a single QFeatures object under the JSON key features.
 */
package com.torrevik.data.api.bodies.responses

import app.common.QFeatures
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeaturesResponse(
    @Expose
    @SerializedName("features")
    val features: QFeatures
)

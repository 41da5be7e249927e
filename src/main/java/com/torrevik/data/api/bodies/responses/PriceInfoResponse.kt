package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Both amounts are Cents values, and neither field is nullable.
 */
data class PriceInfoResponse(
    @FeatureKey("price")
    @Expose
    val price: Cents,

    @FeatureKey("referencePrice")
    @Expose
    val referencePrice: Cents
)

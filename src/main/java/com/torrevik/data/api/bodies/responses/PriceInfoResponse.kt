/*
 * Response body with a price and a reference price, both in Cents, mapped by Gson from JSON keys.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PriceInfoResponse(
    @SerializedName("price")
    @Expose
    val price: Cents,

    @SerializedName("referencePrice")
    @Expose
    val referencePrice: Cents
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Asset
import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * amount is in Cents, while weight and shares are fractional Doubles.
 */
data class Position(
    @a_2 @SerializedName("security") val security: Asset.Security,
    @a_2 @SerializedName("amount") val amount: Cents,
    @a_2 @SerializedName("weight") val weight: Double,
    @a_2 @SerializedName("shares") val shares: Double
)

/*
 * Describes one holding: an Asset.Security with its amount in Cents, a weight and a share count,
 * the last two as Double.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Asset
import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Position(
    @Expose @SerializedName("security") val security: Asset.Security,
    @Expose @SerializedName("amount") val amount: Cents,
    @Expose @SerializedName("weight") val weight: Double,
    @Expose @SerializedName("shares") val shares: Double
)

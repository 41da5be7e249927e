package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Asset
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * The property name assets differs from the SerializedName label assetClasses.
 */
data class PortfolioDetailsResponse(@a_2 @SerializedName("assetClasses") val assets: List<Asset>)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Asset
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property name assets differs from the SerializedName label assetClasses.
 */
data class PortfolioDetailsResponse(@Expose @SerializedName("assetClasses") val assets: List<Asset>)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Asset
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property name assets differs from the c_2 label assetClasses.
 */
data class PortfolioDetailsResponse(@a_2 @c_2("assetClasses") val assets: List<Asset>)

/*
 * Request body that selects a portfolio by key; the JsonAdapter annotation makes Gson convert
 * portfolioKey through PortfolioKeyConverter instead of its default reflection for PortfolioKey.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.PortfolioKeyConverter
import com.torrevik.data.models.PortfolioKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class SelectPortfolioRequest(
        @Expose
        @JsonAdapter(PortfolioKeyConverter::class)
        @SerializedName("portfolioKey")
        val portfolioKey: PortfolioKey
)

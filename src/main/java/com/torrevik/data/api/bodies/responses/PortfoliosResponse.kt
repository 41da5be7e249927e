package com.torrevik.data.api.bodies.responses

import com.torrevik.data.converters.gson.PortfolioKeyConverter
import com.torrevik.data.models.InvestPortfolio
import com.torrevik.data.models.PortfolioKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * recommendedPortfolioKey names PortfolioKeyConverter in JsonAdapter; both fields are required, with no
 * defaults.
 */
data class PortfoliosResponse(
    @Expose @SerializedName("portfolios") val portfolios: List<InvestPortfolio>,
    @Expose @SerializedName("recommendedPortfolioKey") @JsonAdapter(PortfolioKeyConverter::class) val recommendedPortfolioKey: PortfolioKey
)

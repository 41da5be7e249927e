package com.torrevik.data.api.bodies.requests

import com.torrevik.data.converters.gson.PortfolioKeyConverter
import com.torrevik.data.models.PortfolioKey
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * portfolioKey is typed and tagged with PortfolioKeyConverter.
 */
data class SelectPortfolioRequest(
        @a_2
        @b_2(PortfolioKeyConverter::class)
        @c_2("portfolioKey")
        val portfolioKey: PortfolioKey
)

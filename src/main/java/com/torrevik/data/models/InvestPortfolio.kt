/*
 * Holds one investment portfolio parsed by Gson and passed between Android components as a
 * Parcelable. Each constructor property is bound to a JSON key through @SerializedName, and the
 * key field is parsed by PortfolioKeyConverter instead of Gson's default mapping.
 */
package com.torrevik.data.models

import android.os.Parcelable
import com.torrevik.data.converters.gson.PortfolioKeyConverter
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@Parcelize
data class InvestPortfolio
/**
 * The JSON field "id" lands in goalId, the only var here, so it can be reassigned after parsing.
 */
constructor(
    @Expose
    @SerializedName("id")
    var goalId: GoalId.InvestmentGoalId?,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("description")
    val description: String,

    @Expose
    @SerializedName("descriptionShort")
    val descriptionShort: String,

    @Expose
    @SerializedName("poorOutcome")
    val poorOutcome: Double,

    @Expose
    @SerializedName("likelyOutcome")
    val likelyOutcome: Double,

    @Expose
    @SerializedName("strongOutcome")
    val strongOutcome: Double,

    @Expose
    @SerializedName("key")
    @JsonAdapter(PortfolioKeyConverter::class)
    val key: PortfolioKey,

    @Expose
    @SerializedName("riskReturn")
    val riskReturn: Int

) : Parcelable

/*
 * Holds one day of investment events from JSON, with the date parsed by LocalDateConverter and the
 * events split into eight typed lists, each under its own key.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateConverter
import com.torrevik.data.models.BuyInvestEvent
import com.torrevik.data.models.DepositInvestEvent
import com.torrevik.data.models.DividendInvestEvent
import com.torrevik.data.models.InterestInvestEvent
import com.torrevik.data.models.OtherInvestEvent
import com.torrevik.data.models.ReinvestmentsInvestEvent
import com.torrevik.data.models.SellInvestEvent
import com.torrevik.data.models.WithdrawalInvestEvent
import org.joda.time.LocalDate

/**
 * Gson builds each list's elements as the InvestEvent subclass named by that field's type, so the
 * arrays must match those models. The date is a joda LocalDate, with no time or zone, read through
 * the converter rather than Gson's default handling. No list is nullable, so the type assumes
 * every key is present, with an empty array for a kind that has no events.
 */
data class Activity(
        @Expose
        @JsonAdapter(LocalDateConverter::class)
        @SerializedName("date")
        val date: LocalDate,

        @Expose
        @SerializedName("deposits")
        val deposits: List<DepositInvestEvent>,

        @Expose
        @SerializedName("withdrawals")
        val withdrawals: List<WithdrawalInvestEvent>,

        @Expose
        @SerializedName("buys")
        val buys: List<BuyInvestEvent>,

        @Expose
        @SerializedName("sells")
        val sells: List<SellInvestEvent>,

        @Expose
        @SerializedName("other")
        val other: List<OtherInvestEvent>,

        @Expose
        @SerializedName("dividends")
        val dividends: List<DividendInvestEvent>,

        @Expose
        @SerializedName("interests")
        val interests: List<InterestInvestEvent>,

        @Expose
        @SerializedName("reinvestments")
        val reinvestments: List<ReinvestmentsInvestEvent>
)

/*
 * Holds one transaction of an investment goal as mapped from JSON by Gson, with the date parsed by
 * LocalDateISOConverter and the goal id typed as GoalId.InvestmentGoalId.
 */
package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateISOConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Model for transactions in investment goals
 */
data class InvestmentTransaction(
    @field:Expose @field:SerializedName("investmentGoalId")
    val investmentGoalId: GoalId.InvestmentGoalId,
    @field:Expose @field:SerializedName("amount")
    val amount: Cents,
    @field:Expose @field:SerializedName("description")
    val description: String,
    @field:Expose @field:JsonAdapter(LocalDateISOConverter::class) @field:SerializedName("date")
    val date: LocalDate,
    @field:Expose @field:SerializedName("optionalDataJson")
    val optionalData: OptionalData? =null
) {

    /**
     * Filled from the JSON key optionalDataJson; both this object and its imageUrl may be null, so
     * an image exists only when both are set.
     */
    data class OptionalData(
        @field:Expose @field:SerializedName("imageUrl")
        val imageUrl: String?
    )
}

package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateISOConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName

/**
 * Model for transactions in investment goals
 */
data class InvestmentTransaction(
    @field:a_2 @field:SerializedName("investmentGoalId")
    val investmentGoalId: GoalId.InvestmentGoalId,
    @field:a_2 @field:SerializedName("amount")
    val amount: Cents,
    @field:a_2 @field:SerializedName("description")
    val description: String,
    @field:a_2 @field:b_2(LocalDateISOConverter::class) @field:SerializedName("date")
    val date: LocalDate,
    @field:a_2 @field:SerializedName("optionalDataJson")
    val optionalData: OptionalData? =null
) {

    /**
     * Read from the "optionalDataJson" key. Both this object and its imageUrl may be null.
     */
    data class OptionalData(
        @field:a_2 @field:SerializedName("imageUrl")
        val imageUrl: String?
    )
}

package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateISOConverter
import org.joda.time.LocalDate
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Model for transactions in investment goals
 */
data class InvestmentTransaction(
    @field:a_2 @field:c_2("investmentGoalId")
    val investmentGoalId: GoalId.InvestmentGoalId,
    @field:a_2 @field:c_2("amount")
    val amount: Cents,
    @field:a_2 @field:c_2("description")
    val description: String,
    @field:a_2 @field:b_2(LocalDateISOConverter::class) @field:c_2("date")
    val date: LocalDate,
    @field:a_2 @field:c_2("optionalDataJson")
    val optionalData: OptionalData? =null
) {

    /**
     * Read from the "optionalDataJson" key. Both this object and its imageUrl may be null.
     */
    data class OptionalData(
        @field:a_2 @field:c_2("imageUrl")
        val imageUrl: String?
    )
}

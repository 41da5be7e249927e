package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateTimeConverter
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.JsonAdapter as b_2
import com.google.gson.annotations.SerializedName

/**
 * Server api model of an investment trade.
 */
data class InvestmentTrade(
    @field:a_2 @field:SerializedName("investmentGoalId")
    val investmentGoalId: Long,
    @field:a_2 @field:SerializedName("price")
    val price: Cents,
    @field:a_2 @field:SerializedName("netAmount")
    val netAmount: Cents,
    @field:a_2 @field:SerializedName("description")
    val description: String,
    @field:a_2 @field:b_2(LocalDateTimeConverter::class) @field:SerializedName("timestamp")
    val timestamp: LocalDateTime,
    @field:a_2 @field:SerializedName("type")
    val type: Type,
    @field:a_2 @field:SerializedName("quantity")
    val quantity: Double,
    @field:a_2 @field:SerializedName("security")
    val security: SecurityJson? =null
) {

    /**
     * Symbol and name may each be absent. The whole security is null by default when the server
     * sends none.
     */
    data class SecurityJson(
        @field:a_2 @field:SerializedName("symbol")
        val symbol: String?,
        @field:a_2 @field:SerializedName("name")
        val name: String?
    )

    /**
     * Cancellations are their own constants, so a cancelled buy or sell is not a BUY or SELL with
     * a flag.
     */
    enum class Type {
        BUY, CANCEL_BUY, SELL, CANCEL_SELL
    }
}

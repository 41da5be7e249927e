/*
 * Describes one trade in an investment goal as returned by the server API, mapped from JSON by
 * Gson through the SerializedName keys. The timestamp is parsed by LocalDateTimeConverter instead
 * of Gson's default handling, and the security details are optional.
 */
package com.torrevik.data.models

import com.torrevik.data.converters.gson.LocalDateTimeConverter
import org.joda.time.LocalDateTime
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Server api model of an investment trade.
 */
data class InvestmentTrade(
    @field:Expose @field:SerializedName("investmentGoalId")
    val investmentGoalId: Long,
    @field:Expose @field:SerializedName("price")
    val price: Cents,
    @field:Expose @field:SerializedName("netAmount")
    val netAmount: Cents,
    @field:Expose @field:SerializedName("description")
    val description: String,
    @field:Expose @field:JsonAdapter(LocalDateTimeConverter::class) @field:SerializedName("timestamp")
    val timestamp: LocalDateTime,
    @field:Expose @field:SerializedName("type")
    val type: Type,
    @field:Expose @field:SerializedName("quantity")
    val quantity: Double,
    @field:Expose @field:SerializedName("security")
    val security: SecurityJson? =null
) {

    /**
     * Both symbol and name may be null, so callers must handle a security with neither set.
     */
    data class SecurityJson(
        @field:Expose @field:SerializedName("symbol")
        val symbol: String?,
        @field:Expose @field:SerializedName("name")
        val name: String?
    )

    /**
     * Gson matches these constants by their names, so a JSON type value outside this set maps to
     * none of them.
     */
    enum class Type {
        BUY, CANCEL_BUY, SELL, CANCEL_SELL
    }
}

/*
 * Models one budget period that Gson reads from JSON. The period start, end and creation dates
 * pass through LocalDateConverter. The record also carries the amount, a status with its message,
 * a rating, previous and next navigation dates, and the transactions, manual entries and daily
 * spending that belong to it. Nested Navigation and Spending are filled the same way, and the
 * companion holds shared constants and a date formatter.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateConverter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@Suppress("unused")
class Budget {
    @Expose @SerializedName("period") var period: Int = 0

    /**
     * Like periodEnd, created and navigation, this is lateinit, so reading it before Gson has set
     * it from JSON throws UninitializedPropertyAccessException.
     */
    @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("periodStart")
    lateinit var periodStart: LocalDate

    @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("periodEnd")
    lateinit var periodEnd: LocalDate

    @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("created")
    lateinit var created: LocalDate

    @Expose @SerializedName("amount")
    var amount: Cents? = null

    // Deserialization may leave this null; reads fall back to UNKNOWN
    @Expose @SerializedName("status")
    var status: Status? = null
        get() = field ?: Status.UNKNOWN

    @Expose @SerializedName("statusMessage")
    var statusMessage: String? = null

    @Expose @SerializedName("rating")
    var rating: Rating? = null

    @Expose @SerializedName("navigation")
    lateinit var navigation: Navigation

    @Expose @SerializedName("totalPeriods")
    var totalPeriods: Int = 0

    /**
     * Budget has a no-argument constructor, so Gson runs these initializers, and a key missing
     * from the JSON leaves an empty list rather than null.
     */
    @Expose @SerializedName("transactions")
    var transactions: List<Transaction> = listOf()

    @Expose @SerializedName("manualEntries")
    var manualEntries: List<ManualEntry> = listOf()

    @Expose @SerializedName("spendingPerDay")
    var spendingPerDay: List<Spending> = listOf()

    /**
     * UNKNOWN is the only constant without a SerializedName, so Gson maps it only from the literal
     * string UNKNOWN.
     */
    @Suppress("EnumEntryName")
    enum class Status {
        @Expose @SerializedName("ON_TARGET") ON_TARGET,
        @Expose @SerializedName("OVER_TARGET") OVER_TARGET,
        @Expose @SerializedName("UNDER_TARGET") UNDER_TARGET,
        @Expose @SerializedName("WAY_OVER_TARGET") WAY_OVER_TARGET,
        @Expose @SerializedName("MISSED_TARGET") MISSED_TARGET,
        UNKNOWN,
    }

    /**
     * Both dates start as null and go through LocalDateConverter only when the JSON supplies them.
     */
    data class Navigation(
        @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("previous")
        var previous: LocalDate? = null,
        @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("next")
        var next: LocalDate? = null
    )

    data class Spending(
        @Expose @JsonAdapter(LocalDateConverter::class) @SerializedName("date")
        var date: LocalDate,
        @Expose @SerializedName("amount")
        var amount: Cents = Cents.zero,
        @Expose @SerializedName("accumulatedAmount")
        var accumulatedAmount: Cents = Cents.zero
    )

    companion object {
        const val RATING_NEGATIVE = -100L
        const val RATING_NEUTRAL = 0L
        const val RATING_POSITIVE = 100L

        const val CURRENT_PERIOD = 0
        const val LAST_WEEK_PERIOD = 1

        /**
         * Reads and prints dates as a four-digit year, a zero-padded month and a zero-padded day,
         * joined by hyphens.
         */
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    }
}

/*
 * Holds a Gson-mapped transfer setting: an amount, an optional frequency, a state and an optional
 * next transfer date. nextTransfer goes through DateArrayConverter instead of Gson's default date
 * handling. @Expose only takes effect when the Gson instance is set to skip fields that lack it.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.DateArrayConverter
import java.util.Date

/**
 * amount defaults to zero.
 *
 * frequency is nullable.
 *
 * nextTransfer is the date of the next transfer, if any.
 */
data class DrareNor(
        @Expose
        @SerializedName("amount")
        val amount: Cents = Cents.zero,
        @Expose
        @SerializedName("frequency")
        val frequency: Frequency?,
        @Expose
        @SerializedName("state")
        val state: State = State.UNREGISTERED,
        @Expose
        @JsonAdapter(DateArrayConverter::class)
        @SerializedName("nextTransfer")
        val nextTransfer: Date? = null
) {
    enum class State {
        @Expose
        @SerializedName("ON")
        ON,
        @Expose
        @SerializedName("OFF")
        OFF,
        @Expose
        @SerializedName("UNREGISTERED")
        UNREGISTERED
    }

    /**
     * BI_WEEKLY travels as BI-WEEKLY because a Kotlin identifier cannot hold a hyphen, so
     * SerializedName bridges the two names.
     */
    enum class Frequency {
        @Expose
        @SerializedName("WEEKLY")
        WEEKLY,
        @Expose
        @SerializedName("BI-WEEKLY")
        BI_WEEKLY,
        @Expose
        @SerializedName("MONTHLY")
        MONTHLY
    }
}

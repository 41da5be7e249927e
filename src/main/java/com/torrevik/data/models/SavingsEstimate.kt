/*
 * Holds an estimated amount and its returns as HighPrecisionCents, each defaulting to
 * HighPrecisionCents.zero when built from Kotlin.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavingsEstimate(
        @Expose
        @SerializedName("amount")
        val amount: HighPrecisionCents = HighPrecisionCents.zero,
        @Expose
        @SerializedName("returns")
        val returns: HighPrecisionCents = HighPrecisionCents.zero
)

/*
 * Gson model of a savings event, read and written under the stated JSON keys. The amount defaults
 * to zero when the object is built from Kotlin code. The rule id, goal id and trigger may all be
 * null.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SavingsEvent(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("eventName") val eventName: String,
    @Expose @SerializedName("amount") val amount: Cents = Cents.Companion.zero,
    @Expose @SerializedName("zenleDorId") val zenleDorId: Long?,
    @Expose @SerializedName("savingsGoalId") val savingsGoalId: GoalId.SavingsGoalId?,
    @Expose @SerializedName("triggeredBy") val triggeredBy: TriggeredBy?
) {

    /**
     * Records the transaction that triggered the event; the place name may be absent.
     */
    data class TriggeredBy(
        @Expose @SerializedName("transactionId") val transactionId: Long,
        @Expose @SerializedName("placeName") val placeName: String?
    )
}

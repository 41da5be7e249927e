package com.torrevik.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Scheduled and pending investment deposit events.
 */
data class InvestmentUpcomingDeposits(
    @field:a_2 @field:SerializedName("scheduled")
    val scheduled: List<InvestmentDepositEvent>,
    @field:a_2 @field:SerializedName("pending")
    val pending: List<InvestmentDepositEvent>
) {

    /**
     * True only when neither list holds an event.
     */
    fun isEmpty(): Boolean = scheduled.isEmpty() && pending.isEmpty()
}

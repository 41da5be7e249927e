package com.torrevik.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Scheduled and pending investment deposit events.
 */
data class InvestmentUpcomingDeposits(
    @field:a_2 @field:c_2("scheduled")
    val scheduled: List<InvestmentDepositEvent>,
    @field:a_2 @field:c_2("pending")
    val pending: List<InvestmentDepositEvent>
) {

    /**
     * True only when neither list holds an event.
     */
    fun isEmpty(): Boolean = scheduled.isEmpty() && pending.isEmpty()
}

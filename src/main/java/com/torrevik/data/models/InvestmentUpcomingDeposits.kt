/*
 * Groups the scheduled and pending deposit events returned by the server into two separate lists.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Scheduled and pending investment deposit events.
 */
data class InvestmentUpcomingDeposits(
    @field:Expose @field:SerializedName("scheduled")
    val scheduled: List<InvestmentDepositEvent>,
    @field:Expose @field:SerializedName("pending")
    val pending: List<InvestmentDepositEvent>
) {

    /**
     * True only when both lists are empty; a single pending event makes it false.
     */
    fun isEmpty(): Boolean = scheduled.isEmpty() && pending.isEmpty()
}

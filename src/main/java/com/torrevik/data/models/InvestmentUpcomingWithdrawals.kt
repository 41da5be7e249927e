/*
 * Holds upcoming investment withdrawals as two Gson-mapped event lists, one pending and one
 * scheduled.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestmentUpcomingWithdrawals(
    @Expose @SerializedName("pending")
    val pending: List<InvestmentWithdrawalEvent>,
    @Expose @SerializedName("scheduled")
    val scheduled: List<InvestmentWithdrawalEvent>
) {
    /**
     * True only when neither list holds any event.
     */
    fun isEmpty() = pending.isEmpty() && scheduled.isEmpty()
}

package com.torrevik.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

data class InvestmentUpcomingWithdrawals(
    @a_2 @SerializedName("pending")
    val pending: List<InvestmentWithdrawalEvent>,
    @a_2 @SerializedName("scheduled")
    val scheduled: List<InvestmentWithdrawalEvent>
) {
    /**
     * True only when both the pending and scheduled lists are empty.
     */
    fun isEmpty() = pending.isEmpty() && scheduled.isEmpty()
}

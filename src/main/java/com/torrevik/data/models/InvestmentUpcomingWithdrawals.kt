package com.torrevik.data.models

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class InvestmentUpcomingWithdrawals(
    @a_2 @c_2("pending")
    val pending: List<InvestmentWithdrawalEvent>,
    @a_2 @c_2("scheduled")
    val scheduled: List<InvestmentWithdrawalEvent>
) {
    /**
     * True only when both the pending and scheduled lists are empty.
     */
    fun isEmpty() = pending.isEmpty() && scheduled.isEmpty()
}

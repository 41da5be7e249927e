package com.torrevik.data.models

import we.a_2
import we.c_2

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

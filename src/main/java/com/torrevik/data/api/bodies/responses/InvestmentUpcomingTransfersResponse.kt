package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentUpcomingDeposits
import com.torrevik.data.models.InvestmentUpcomingWithdrawals
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both deposits and withdrawals are non-nullable, so each always holds a value.
 */
data class InvestmentUpcomingTransfersResponse (
    @a_2
    @c_2("deposits")
    val deposits: InvestmentUpcomingDeposits,
    @a_2
    @c_2("withdrawals")
    val withdrawals: InvestmentUpcomingWithdrawals
)

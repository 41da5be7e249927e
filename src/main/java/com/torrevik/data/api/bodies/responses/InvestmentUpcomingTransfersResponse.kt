/*
 * Groups two nested objects from one response: the deposits value parsed as
 * InvestmentUpcomingDeposits and the withdrawals value as InvestmentUpcomingWithdrawals; both are
 * declared non-null and read-only.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentUpcomingDeposits
import com.torrevik.data.models.InvestmentUpcomingWithdrawals
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestmentUpcomingTransfersResponse (
    @Expose
    @SerializedName("deposits")
    val deposits: InvestmentUpcomingDeposits,
    @Expose
    @SerializedName("withdrawals")
    val withdrawals: InvestmentUpcomingWithdrawals
)

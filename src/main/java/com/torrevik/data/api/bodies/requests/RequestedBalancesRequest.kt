package com.torrevik.data.api.bodies.requests

import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the same two balances as RequestedBalances, sent as a request body rather than parcelled.
 */
data class RequestedBalancesRequest(
        @a_2
        @c_2("external")
        val externalBalance: ExternalBalance,
        @a_2
        @c_2("torrevik")
        val torrevikBalance: TorrevikBalance)

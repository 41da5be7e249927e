package com.torrevik.data.api.bodies.requests

import com.torrevik.data.api.bodies.responses.ExternalBalance
import com.torrevik.data.api.bodies.responses.TorrevikBalance
import we.a_2
import we.c_2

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

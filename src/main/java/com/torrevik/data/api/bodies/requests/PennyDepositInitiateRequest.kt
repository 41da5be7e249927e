package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * Routing and account numbers are strings, so leading zeros are kept. Nothing here checks their
 * format.
 */
data class PennyDepositInitiateRequest(
    @a_2 @c_2("routingNumber") val routingNumber: String,
    @a_2 @c_2("accountNumber") val accountNumber: String,
)

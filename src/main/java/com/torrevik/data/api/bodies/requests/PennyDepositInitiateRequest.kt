package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Routing and account numbers are strings, so leading zeros are kept. Nothing here checks their
 * format.
 */
data class PennyDepositInitiateRequest(
    @a_2 @c_2("routingNumber") val routingNumber: String,
    @a_2 @c_2("accountNumber") val accountNumber: String,
)

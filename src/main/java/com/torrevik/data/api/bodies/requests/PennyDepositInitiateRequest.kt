/*
 * Carries the bank routing and account numbers, both required strings, as the JSON body that
 * starts a penny deposit.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PennyDepositInitiateRequest(
    @Expose @SerializedName("routingNumber") val routingNumber: String,
    @Expose @SerializedName("accountNumber") val accountNumber: String,
)

/*
 * Sends two Cents amounts, under amount1 and amount2, as the JSON body for verifying a penny
 * deposit.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PennyDepositVerifyRequest(
    @Expose @SerializedName("amount1") val amount1: Cents,
    @Expose @SerializedName("amount2") val amount2: Cents
)

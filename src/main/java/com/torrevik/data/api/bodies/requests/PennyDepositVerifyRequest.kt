package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both amounts are required. Nothing here checks their range or the order they arrive in.
 */
data class PennyDepositVerifyRequest(
    @a_2 @c_2("amount1") val amount1: Cents,
    @a_2 @c_2("amount2") val amount2: Cents
)

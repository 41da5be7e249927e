package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * recipientId is nullable, but memo and amount must always be supplied.
 */
data class SendCheckRequest(
    @field:a_2 @field:c_2("recipientId") val recipientId: Long?,
    @field:a_2 @field:c_2("memo") val memo: String,
    @field:a_2 @field:c_2("amount") val amount: Cents
)

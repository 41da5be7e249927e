/*
 * Request body for sending a check: a nullable recipient id, a memo, and an amount typed as Cents.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendCheckRequest(
    @field:Expose @field:SerializedName("recipientId") val recipientId: Long?,
    @field:Expose @field:SerializedName("memo") val memo: String,
    @field:Expose @field:SerializedName("amount") val amount: Cents
)

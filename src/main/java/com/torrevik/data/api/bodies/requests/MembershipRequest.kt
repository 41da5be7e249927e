/*
 * Gson request body pairing a required membership type value with a payment interval, each written
 * however Gson serializes those types.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.membership.MembershipType
import com.torrevik.data.models.membership.PaymentInterval
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipRequest(
    @Expose @SerializedName("value") val value: MembershipType.Value,
    @Expose @SerializedName("paymentInterval") val paymentInterval: PaymentInterval
)

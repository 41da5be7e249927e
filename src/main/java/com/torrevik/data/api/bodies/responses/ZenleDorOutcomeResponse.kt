/*
 * Response body pairing a ZenleDorOutcome from the key outcome with an amount typed as Cents, read
 * from spentInCurrentPeriod.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.torrevik.data.models.ZenleDorOutcome
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ZenleDorOutcomeResponse(
    @Expose
    @SerializedName("outcome")
    val outcome: ZenleDorOutcome,
    @Expose
    @SerializedName("spentInCurrentPeriod")
    val spentInCurrentPeriod: Cents
)

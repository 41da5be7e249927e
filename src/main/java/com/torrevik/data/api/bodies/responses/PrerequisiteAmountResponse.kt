package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Wraps a single required amount, expressed as Cents rather than a raw number.
 */
data class PrerequisiteAmountResponse(@a_2 @SerializedName("prerequisiteAmount") val prerequisiteAmount: Cents)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single required amount, expressed as Cents rather than a raw number.
 */
data class PrerequisiteAmountResponse(@a_2 @c_2("prerequisiteAmount") val prerequisiteAmount: Cents)

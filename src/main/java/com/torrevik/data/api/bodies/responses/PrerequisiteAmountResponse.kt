/*
 * Wraps a single Cents value mapped from the JSON key prerequisiteAmount.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PrerequisiteAmountResponse(@Expose @SerializedName("prerequisiteAmount") val prerequisiteAmount: Cents)

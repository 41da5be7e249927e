/*
 * Reads the "suggestedAmount" JSON key into a Cents value exposed as amount.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetSuggestedResponse(
    @Expose @SerializedName("suggestedAmount")
    val amount: Cents
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property amount pairs with "suggestedAmount" and is held in Cents.
 */
data class BudgetSuggestedResponse(
    @a_2 @c_2("suggestedAmount")
    val amount: Cents
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import we.a_2
import we.c_2

/**
 * The property amount pairs with "suggestedAmount" and is held in Cents.
 */
data class BudgetSuggestedResponse(
    @a_2 @c_2("suggestedAmount")
    val amount: Cents
)

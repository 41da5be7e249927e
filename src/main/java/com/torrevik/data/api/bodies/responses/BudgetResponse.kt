package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Budget
import we.a_2
import we.c_2

/**
 * budget is nullable, so a response may carry no budget.
 */
data class BudgetResponse(
    @a_2 @c_2("budget")
    val budget: Budget?
)

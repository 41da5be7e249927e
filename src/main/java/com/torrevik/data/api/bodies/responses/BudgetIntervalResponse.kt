package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BudgetInterval
import we.a_2
import we.c_2

/**
 * The property budgetInterval pairs with the key string "budgetAmountInterval".
 */
data class BudgetIntervalResponse(
    @a_2 @c_2("budgetAmountInterval")
    val budgetInterval: BudgetInterval
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BudgetInterval
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property budgetInterval pairs with the key string "budgetAmountInterval".
 */
data class BudgetIntervalResponse(
    @a_2 @c_2("budgetAmountInterval")
    val budgetInterval: BudgetInterval
)

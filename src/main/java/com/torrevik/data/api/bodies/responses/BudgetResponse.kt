package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Budget
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * budget is nullable, so a response may carry no budget.
 */
data class BudgetResponse(
    @a_2 @c_2("budget")
    val budget: Budget?
)

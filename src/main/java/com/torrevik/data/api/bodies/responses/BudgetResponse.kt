/*
 * Wraps a single Budget from the "budget" key; null means none came back.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Budget
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetResponse(
    @Expose @SerializedName("budget")
    val budget: Budget?
)

/*
 * Reads the JSON key "budgetAmountInterval" into a property named budgetInterval, so the Kotlin
 * and wire names differ.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BudgetInterval
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetIntervalResponse(
    @Expose @SerializedName("budgetAmountInterval")
    val budgetInterval: BudgetInterval
)

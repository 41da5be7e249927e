/*
 * Holds the new amount for a budget update, serialized by Gson.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Cents

data class UpdateBudgetRequest(
    @Expose
    @SerializedName("amount")
    val amount: Cents
)

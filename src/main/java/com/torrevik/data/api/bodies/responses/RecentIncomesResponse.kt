/*
 * Response body with the list of recent incomes, each a WrappedIncome.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentIncomesResponse(
    @SerializedName("incomes")
    @Expose
    val incomes: List<WrappedIncome>
)

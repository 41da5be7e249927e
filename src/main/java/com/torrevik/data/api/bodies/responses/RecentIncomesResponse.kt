package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * The list is non-null but may be empty.
 */
data class RecentIncomesResponse(
    @FeatureKey("incomes")
    @Expose
    val incomes: List<WrappedIncome>
)

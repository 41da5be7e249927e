package com.torrevik.data.api.bodies.responses

import we.Expose
import we.FeatureKey

/**
 * The list is non-null but may be empty.
 */
data class RecentIncomesResponse(
    @FeatureKey("incomes")
    @Expose
    val incomes: List<WrappedIncome>
)

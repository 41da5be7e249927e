package com.torrevik.data.models

import we.Expose
import we.FeatureKey

/**
 * GoalDistribution parcels these by constant name, so renaming one breaks reading.
 */
enum class DistributionType {
    @Expose @FeatureKey("percentage_of_remaining") PERCENTAGE_OF_REMAINING,
    @Expose @FeatureKey("percentage_of_income") PERCENTAGE_OF_INCOME
}

package com.torrevik.data.models

import we.Expose
import we.FeatureKey

data class JalvotorSetupEstimationPoint(
        @FeatureKey("percentagePoint") @Expose val percentagePoint: Int,
        @FeatureKey("estimation") @Expose val estimatedDailySavings: EstimatedDailySavings
)

package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

data class JalvotorSetupEstimationPoint(
        @FeatureKey("percentagePoint") @Expose val percentagePoint: Int,
        @FeatureKey("estimation") @Expose val estimatedDailySavings: EstimatedDailySavings
)

/*
 * Pairs an integer percentage point with the estimated daily savings Gson reads for it.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class JalvotorSetupEstimationPoint(
        @SerializedName("percentagePoint") @Expose val percentagePoint: Int,
        @SerializedName("estimation") @Expose val estimatedDailySavings: EstimatedDailySavings
)

package com.torrevik.data.api.bodies.responses

import we.Expose
import we.SerializedName

/**
 * The overall eligible flag is sent apart from each criterion's own fulfilled value.
 */
data class InvestEligibilityResponse(
    @Expose @SerializedName("eligible") val eligible: Boolean,
    @Expose @SerializedName("criteria") val criteria: List<InvestEligibilityCriterion>
)

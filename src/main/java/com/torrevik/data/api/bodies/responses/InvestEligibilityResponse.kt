/*
 * Decodes the overall eligible flag together with the list of InvestEligibilityCriterion entries
 * from the same response.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestEligibilityResponse(
    @Expose @SerializedName("eligible") val eligible: Boolean,
    @Expose @SerializedName("criteria") val criteria: List<InvestEligibilityCriterion>
)

/*
 * Decodes the list of investment questions plus the CategoryVersion sent with them, both taken
 * from same-named JSON keys by Gson.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.InvestmentQuestion
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestQuestionsResponse(
    @Expose @SerializedName("categoryVersion") val categoryVersion: CategoryVersion,
    @Expose @SerializedName("questions") val questions: List<InvestmentQuestion>
)

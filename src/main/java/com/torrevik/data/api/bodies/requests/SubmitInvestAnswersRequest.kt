package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.InvestmentQuestionAnswer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property is answers, but its SerializedName string is "response"; renaming the property keeps that
 * string.
 */
data class SubmitInvestAnswersRequest(
    @field:Expose @field:SerializedName("response") val answers: List<InvestmentQuestionAnswer>
)

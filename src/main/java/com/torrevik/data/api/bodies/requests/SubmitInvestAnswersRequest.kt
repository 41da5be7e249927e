package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.InvestmentQuestionAnswer
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property is answers, but its c_2 string is "response"; renaming the property keeps that
 * string.
 */
data class SubmitInvestAnswersRequest(
    @field:a_2 @field:c_2("response") val answers: List<InvestmentQuestionAnswer>
)

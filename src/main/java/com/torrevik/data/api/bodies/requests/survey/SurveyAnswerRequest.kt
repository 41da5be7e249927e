/*
 * Gson request body pairing a survey id with a feedback string and a JSON array of selected option
 * ids.
 */
package com.torrevik.data.api.bodies.requests.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SurveyAnswerRequest(
    @Expose @SerializedName("surveyId") val surveyId: Long,
    @Expose @SerializedName("feedback") val feedback: String,
    @Expose @SerializedName("selectedOptions") val selectedOptions: List<Long>
)

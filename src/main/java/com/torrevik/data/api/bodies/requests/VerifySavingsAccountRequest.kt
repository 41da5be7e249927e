/*
 * Gson request body wrapping a CustomerQuestions object under the JSON key questionnaire, not
 * customerQuestions.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.CustomerQuestions
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifySavingsAccountRequest(
    @Expose @SerializedName("questionnaire") val customerQuestions: CustomerQuestions
)

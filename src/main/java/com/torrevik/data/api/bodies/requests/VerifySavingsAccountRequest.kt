package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.CustomerQuestions
import we.Expose
import we.SerializedName

/**
 * The property is named customerQuestions but is sent under the key questionnaire.
 */
data class VerifySavingsAccountRequest(
    @Expose @SerializedName("questionnaire") val customerQuestions: CustomerQuestions
)

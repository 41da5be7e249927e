package com.torrevik.data.api.bodies.responses

import we.Expose
import we.SerializedName

/**
 * The nextQuestion key maps to nextQuestionName, which may be null.
 */
data class AccountTypeNextQuestionResponse(
    @Expose @SerializedName("nextQuestion") val nextQuestionName: String?
)

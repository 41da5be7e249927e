/*
 * Gson response body whose nextQuestion key maps to nextQuestionName, which may be null.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountTypeNextQuestionResponse(
    @Expose @SerializedName("nextQuestion") val nextQuestionName: String?
)

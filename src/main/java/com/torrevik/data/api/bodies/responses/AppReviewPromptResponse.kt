/*
 * Wraps an optional review prompt; reviewPrompt is nullable, so a response may carry no prompt at
 * all.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppReviewPromptResponse(
        @Expose
        @SerializedName("reviewPrompt")
        val reviewPrompt: AppReviewPromptData?
)

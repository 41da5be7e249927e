/*
 * Pairs the primer text and the review-confirmation text, read from the JSON keys primerCopy and
 * confirmReviewCopy.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppReviewPromptData(
        @Expose
        @SerializedName("primerCopy")
        val primer: PrimerData,
        @Expose
        @SerializedName("confirmReviewCopy")
        val confirmationData: ConfirmData
)

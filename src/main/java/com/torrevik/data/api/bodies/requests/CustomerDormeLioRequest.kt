/*
 * Request body that pairs a question's id and name with the chosen answer's description and id;
 * every JSON key matches its property name.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerDormeLioRequest(
        @SerializedName("questionId") @Expose val questionId: Long,
        @SerializedName("questionName") @Expose val questionName: String,
        @SerializedName("selectedChoiceDescription") @Expose val selectedChoiceDescription: String,
        @SerializedName("selectedChoiceId") @Expose val selectedChoiceId: Long
)

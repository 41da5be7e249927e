package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries the question and the selected choice each as a Long id and as text.
 */
data class CustomerDormeLioRequest(
        @c_2("questionId") @a_2 val questionId: Long,
        @c_2("questionName") @a_2 val questionName: String,
        @c_2("selectedChoiceDescription") @a_2 val selectedChoiceDescription: String,
        @c_2("selectedChoiceId") @a_2 val selectedChoiceId: Long
)

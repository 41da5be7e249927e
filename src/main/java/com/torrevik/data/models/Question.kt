/*
 * Carries one question with its type, prompt and answer choices, parcelled by Parcelize. The type
 * and customerAnswer fields can change after creation, and customerAnswer starts null.
 */
package com.torrevik.data.models

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Question(
    @Expose @SerializedName("type")
    var type: String,
    @Expose @SerializedName("prompt")
    val prompt: String,
    @Expose @SerializedName("answers")
    val answers: List<String>,
    @Expose @SerializedName("customerAnswer")
    var customerAnswer: String? = null
) : Parcelable

package com.torrevik.data.models.retirement

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One answer of the retirement account type step, sent like an investment question answer: the
 * question's name and the chosen value.
 */
data class RetirementAccountTypeAnswer(
    @field:Expose @field:SerializedName("name") val name: String,
    @field:Expose @field:SerializedName("value") val value: String
)

package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.retirement.RetirementAccountTypeAnswer
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As in the invest answers request, answers carries the SerializedName string "response".
 */
data class SubmitRetirementAccountTypeRequest(
    @field:Expose @field:SerializedName("response") val answers: List<RetirementAccountTypeAnswer>
)

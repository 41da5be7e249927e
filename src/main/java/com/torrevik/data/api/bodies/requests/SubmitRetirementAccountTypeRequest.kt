package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.retirement.RetirementAccountTypeAnswer
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * As in the invest answers request, answers carries the c_2 string "response".
 */
data class SubmitRetirementAccountTypeRequest(
    @field:a_2 @field:c_2("response") val answers: List<RetirementAccountTypeAnswer>
)

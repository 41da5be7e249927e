/*
 * Carries the "periodIds" JSON array as a list of string identifiers.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetPeriodIdsResponse(
    @Expose @SerializedName("periodIds")
    val periodIds: List<String>
)

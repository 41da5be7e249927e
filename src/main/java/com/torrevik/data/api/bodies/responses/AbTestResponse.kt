/*
 * Gson response body whose assignedTests JSON array is parsed into a list of AbTest models.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.AbTest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbTestResponse(
    @Expose @SerializedName("assignedTests") val assignedTests: List<AbTest>
)

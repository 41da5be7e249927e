/*
 * Holds the list of Check objects that Gson reads from the "checks" key of a response.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Check
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChecksResponse(
    @field:Expose
    @field:SerializedName("checks")
    val checks: List<Check>
)

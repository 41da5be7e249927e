/*
 * Wraps the Check found under the JSON "check" key; the field is declared non-null.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Check
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckResponse(
    @Expose @SerializedName("check")
    val check: Check
)

/*
 * Request body naming a retirement goal; goalImageId defaults to 1 when the caller omits it.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RetirementGoalRequest(
        @Expose
        @SerializedName("name")
        val name: String,
        @Expose
        @SerializedName("goalImageId")
        val goalImageId: Long = 1L)

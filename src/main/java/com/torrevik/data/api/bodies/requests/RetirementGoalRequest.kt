package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * goalImageId is 1 when the caller omits it.
 */
data class RetirementGoalRequest(
        @a_2
        @c_2("name")
        val name: String,
        @a_2
        @c_2("goalImageId")
        val goalImageId: Long = 1L)

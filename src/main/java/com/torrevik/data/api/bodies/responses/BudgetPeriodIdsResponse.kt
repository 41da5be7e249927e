package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Period ids stay plain strings and are not parsed into another type.
 */
data class BudgetPeriodIdsResponse(
    @a_2 @c_2("periodIds")
    val periodIds: List<String>
)

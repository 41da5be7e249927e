package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only a non-null name and no other billing details.
 */
data class BillingAccount(
    @a_2 @c_2("name")
    val name: String
)

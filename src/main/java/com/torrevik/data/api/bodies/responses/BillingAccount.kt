/*
 * Holds a billing account's name as read from the JSON "name" key.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingAccount(
    @Expose @SerializedName("name")
    val name: String
)

/*
 * Holds a billing account keyed by a numeric id; name can be changed and defaults to null.
 */
package com.torrevik.data.models.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingAccount(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("name") var name: String? = null
)

/*
 * Carries the Plaid institution id and public token as mutable fields; the nullable
 * replaceBankConnectionId is private, set only through the constructor, and other code cannot read
 * it.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaidV2BankConnectionRequest(
    @Expose @SerializedName("institutionId") var institutionId: String,
    @Expose @SerializedName("publicToken") var publicToken: String,
    @Expose @SerializedName("replaceBankConnectionId") private val replaceBankConnectionId: Long?,
)

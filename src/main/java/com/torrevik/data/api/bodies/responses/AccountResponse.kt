/*
 * Gson response body holding the models Account, fully qualified because this package declares
 * another Account, plus optional Cents deposits.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @Expose @SerializedName("account") val account: com.torrevik.data.models.Account,
    @Expose @SerializedName("upcomingDeposits") val upcomingDeposits: Cents?
)

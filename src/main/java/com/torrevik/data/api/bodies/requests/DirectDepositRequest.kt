/*
 * Pairs an employer name with a Deposit, which Gson writes as a nested object under "deposit".
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Deposit
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DirectDepositRequest(
        @SerializedName("employer") @Expose val employer: String,
        @SerializedName("deposit") @Expose val deposit: Deposit
)

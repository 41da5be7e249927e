/*
 * Wraps the JSON object whose "accounts" array Gson maps into a list of Account models.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Account

data class AccountsResponse(
        @Expose
        @SerializedName("accounts")
        val accounts: List<Account>
)

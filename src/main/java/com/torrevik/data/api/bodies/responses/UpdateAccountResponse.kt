/*
 * Gson-mapped body that wraps the account returned under the "account" JSON key.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.Account

data class UpdateAccountResponse(
        @Expose
        @SerializedName("account")
        val account: Account
)

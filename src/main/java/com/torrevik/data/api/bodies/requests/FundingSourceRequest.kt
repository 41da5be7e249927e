/*
 * Sends one Id.AccountId under "accountId"; its JSON shape depends on how Gson handles that type.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Id
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FundingSourceRequest(
        @SerializedName("accountId") @Expose val accountId: Id.AccountId
)

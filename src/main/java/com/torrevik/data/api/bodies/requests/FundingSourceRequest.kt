package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.Id
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Takes the typed Id.AccountId, so a raw String or Long cannot be passed here.
 */
data class FundingSourceRequest(
        @c_2("accountId") @a_2 val accountId: Id.AccountId
)

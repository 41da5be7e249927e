package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * institutionId and publicToken are var and can change after construction. replaceBankConnectionId
 * is private and fixed once built.
 */
data class PlaidV2BankConnectionRequest(
    @a_2 @c_2("institutionId") var institutionId: String,
    @a_2 @c_2("publicToken") var publicToken: String,
    @a_2 @c_2("replaceBankConnectionId") private val replaceBankConnectionId: Long?,
)

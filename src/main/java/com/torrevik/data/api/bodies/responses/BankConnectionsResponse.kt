package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * bankConnections is a non-null list type; an empty list is allowed.
 */
data class BankConnectionsResponse(
    @a_2 @c_2("bankConnections")
    val bankConnections: List<BankConnection>
)

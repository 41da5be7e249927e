package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import we.a_2
import we.c_2

/**
 * bankConnections is a non-null list type; an empty list is allowed.
 */
data class BankConnectionsResponse(
    @a_2 @c_2("bankConnections")
    val bankConnections: List<BankConnection>
)

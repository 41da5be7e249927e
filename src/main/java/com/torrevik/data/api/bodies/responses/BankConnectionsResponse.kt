/*
 * Maps the "bankConnections" JSON array to a list of BankConnection models for callers to read.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankConnectionsResponse(
    @Expose @SerializedName("bankConnections")
    val bankConnections: List<BankConnection>
)

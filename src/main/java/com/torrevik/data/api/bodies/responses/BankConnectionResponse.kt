/*
 * Wraps one BankConnection from the "bankConnection" key; the property is nullable, so callers
 * must handle its absence.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankConnectionResponse(
    @Expose @SerializedName("bankConnection")
    val bankConnection: BankConnection?
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * bankConnection is nullable, so callers must handle a response without one.
 */
data class BankConnectionResponse(
    @a_2 @c_2("bankConnection")
    val bankConnection: BankConnection?
)

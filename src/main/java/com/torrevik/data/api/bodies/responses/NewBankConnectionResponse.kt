/*
 * Gson body carrying one BankConnection from "bankConnection". It is nullable, so a missing or
 * null value gives null.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.BankConnection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NewBankConnectionResponse(
        @[Expose SerializedName("bankConnection")] val bankConnection: BankConnection?
)

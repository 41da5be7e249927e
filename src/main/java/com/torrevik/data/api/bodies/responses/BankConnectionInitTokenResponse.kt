/*
 * Reads the JSON "token" key into the Kotlin property named initToken.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankConnectionInitTokenResponse(
    @Expose @SerializedName("token")
    val initToken: String
)

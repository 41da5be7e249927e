package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The property name initToken differs from its key string "token".
 */
data class BankConnectionInitTokenResponse(
    @a_2 @c_2("token")
    val initToken: String
)

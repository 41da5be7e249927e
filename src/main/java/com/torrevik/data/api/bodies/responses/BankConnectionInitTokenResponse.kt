package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * The property name initToken differs from its key string "token".
 */
data class BankConnectionInitTokenResponse(
    @a_2 @c_2("token")
    val initToken: String
)

package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * pin is held as a String, so leading zeros are kept.
 */
data class SetCardPinRequest (
        @field:a_2 @field:c_2("pin") val pin: String
)

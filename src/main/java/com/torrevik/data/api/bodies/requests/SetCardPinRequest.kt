package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * pin is held as a String, so leading zeros are kept.
 */
data class SetCardPinRequest (
        @field:a_2 @field:c_2("pin") val pin: String
)

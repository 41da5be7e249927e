/*
 * Request body carrying a card PIN as a string under the key pin.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SetCardPinRequest (
        @field:Expose @field:SerializedName("pin") val pin: String
)

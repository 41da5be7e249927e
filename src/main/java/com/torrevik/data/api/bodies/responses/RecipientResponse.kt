/*
 * Response body carrying a single Recipient under the JSON key recipient.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Recipient
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecipientResponse(
    @SerializedName("recipient")
    @Expose
    val recipient: Recipient
)

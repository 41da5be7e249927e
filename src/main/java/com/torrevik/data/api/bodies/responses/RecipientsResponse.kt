/*
 * Response body carrying a list of Recipient objects under the JSON key recipients.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.Recipient
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecipientsResponse(
        @SerializedName("recipients")
        @Expose
        val recipients: List<Recipient>
)

package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Carries one non-null userIdentifier string and is not Parcelable.
 */
data class ZendeskResponse(
        @a_2 @SerializedName("userIdentifier") val userIdentifier: String
)

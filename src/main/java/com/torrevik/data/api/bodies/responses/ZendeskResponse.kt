package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Carries one non-null userIdentifier string and is not Parcelable.
 */
data class ZendeskResponse(
        @a_2 @c_2("userIdentifier") val userIdentifier: String
)

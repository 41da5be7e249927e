package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * Carries one non-null userIdentifier string and is not Parcelable.
 */
data class ZendeskResponse(
        @a_2 @c_2("userIdentifier") val userIdentifier: String
)

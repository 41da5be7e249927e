package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * The number is kept exactly as given. This class does no formatting or validation.
 */
data class PhoneNumberVerificationRequest(
    @a_2 @c_2("phoneNumber") val phoneNumber: String,
)

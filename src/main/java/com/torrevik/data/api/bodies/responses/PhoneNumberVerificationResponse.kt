package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * Carries only the reference string, which is non-null and has no default.
 */
data class PhoneNumberVerificationResponse(@a_2 @c_2("reference") val reference: String)

package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * The number is kept exactly as given. This class does no formatting or validation.
 */
data class PhoneNumberVerificationRequest(
    @a_2 @c_2("phoneNumber") val phoneNumber: String,
)

package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Carries only the reference string, which is non-null and has no default.
 */
data class PhoneNumberVerificationResponse(@a_2 @SerializedName("reference") val reference: String)

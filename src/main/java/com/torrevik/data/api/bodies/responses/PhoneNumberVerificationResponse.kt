/*
 * Carries one reference string, read from the JSON key reference.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhoneNumberVerificationResponse(@Expose @SerializedName("reference") val reference: String)

package com.torrevik.data.api.bodies.responses.ifttt

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * authCode is non-null and paired with the key string auth_code in its annotation.
 */
data class IftttAuthCodeResponse (

    @a_2
    @SerializedName("auth_code")
    val authCode: String
)

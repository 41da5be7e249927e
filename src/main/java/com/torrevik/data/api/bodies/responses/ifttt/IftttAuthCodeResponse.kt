/*
 * Gson body holding the single auth_code string; @Expose keeps it when Gson skips unexposed
 * fields.
 */
package com.torrevik.data.api.bodies.responses.ifttt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IftttAuthCodeResponse (

    @Expose
    @SerializedName("auth_code")
    val authCode: String
)

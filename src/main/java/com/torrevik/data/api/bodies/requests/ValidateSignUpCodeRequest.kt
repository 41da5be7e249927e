/*
 * Wraps a sign-up code in a Gson body under the key "code".
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidateSignUpCodeRequest(
    @Expose
    @SerializedName("code")
    val code: String
)

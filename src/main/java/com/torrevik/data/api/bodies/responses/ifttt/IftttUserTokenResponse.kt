/*
 * Gson body whose token field is parsed by IftttUserTokenConverter rather than Gson's default
 * reflection, yielding a nullable IftttToken that stays null when the field is absent.
 */
package com.torrevik.data.api.bodies.responses.ifttt

import com.torrevik.data.converters.gson.IftttUserTokenConverter
import com.torrevik.data.models.ifttt.IftttToken
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class IftttUserTokenResponse (

    @Expose
    @JsonAdapter(IftttUserTokenConverter::class)
    @SerializedName("token")
    val token: IftttToken?
)

/*
 * Carries one string read by Gson from the response's url field.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvestmentTermsResponse (
    @Expose
    @SerializedName("url")
    val url: String)

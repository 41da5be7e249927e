package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the investment terms url, declared as a non-nullable String.
 */
data class InvestmentTermsResponse (
    @a_2
    @c_2("url")
    val url: String)

package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * Holds only the investment terms url, declared as a non-nullable String.
 */
data class InvestmentTermsResponse (
    @a_2
    @c_2("url")
    val url: String)

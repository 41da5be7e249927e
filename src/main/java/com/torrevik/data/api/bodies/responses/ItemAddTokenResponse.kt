package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single itemAddToken string, declared non-nullable and read-only.
 */
data class ItemAddTokenResponse (
        @a_2
        @c_2("itemAddToken")
        val itemAddToken: String
)

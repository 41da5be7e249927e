package com.torrevik.data.api.bodies.responses

import we.a_2
import we.c_2

/**
 * Wraps a single itemAddToken string, declared non-nullable and read-only.
 */
data class ItemAddTokenResponse (
        @a_2
        @c_2("itemAddToken")
        val itemAddToken: String
)

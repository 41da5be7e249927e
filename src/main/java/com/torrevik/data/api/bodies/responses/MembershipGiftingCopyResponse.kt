package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Title and body copy strings, both declared non-nullable and read-only.
 */
data class MembershipGiftingCopyResponse (
        @a_2
        @c_2("title")
        val title: String,
        @a_2
        @c_2("body")
        val body: String)

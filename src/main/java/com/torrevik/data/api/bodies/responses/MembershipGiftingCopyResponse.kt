/*
 * Carries the title and body strings Gson reads from one response, both declared non-null and
 * read-only.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipGiftingCopyResponse (
        @Expose
        @SerializedName("title")
        val title: String,
        @Expose
        @SerializedName("body")
        val body: String)

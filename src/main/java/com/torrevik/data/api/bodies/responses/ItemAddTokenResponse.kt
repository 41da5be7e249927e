/*
 * Wraps the single itemAddToken string that Gson reads from a response body.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ItemAddTokenResponse (
        @Expose
        @SerializedName("itemAddToken")
        val itemAddToken: String
)

/*
 * Holds a numeric rating with an optional note, mapped from JSON.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Rating(
    @Expose @SerializedName("value")
    val value: Long,
    @Expose @SerializedName("note")
    val note: String?
)

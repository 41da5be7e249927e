/*
 * Lists four value kinds; each constant's @SerializedName equals its own name, so Gson reads and
 * writes these exact strings.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class Type {
    @SerializedName("TEXT")
    @Expose
    TEXT,
    @SerializedName("INTEGER")
    @Expose
    INTEGER,
    @SerializedName("OPTIONS")
    @Expose
    OPTIONS,
    @SerializedName("DOLLARS")
    @Expose
    DOLLARS
}

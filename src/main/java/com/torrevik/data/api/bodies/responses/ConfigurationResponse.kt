/*
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use. That
 * leaves an absent configuredAmounts or copy at a fresh default object.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.ConfiguredAmounts
import com.torrevik.data.models.Copy
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigurationResponse(
    @field:Expose @field:SerializedName("configuredAmounts")
    var configuredAmounts: ConfiguredAmounts = ConfiguredAmounts(),
    @field:Expose @field:SerializedName("copy")
    var copy: Copy = Copy()
)

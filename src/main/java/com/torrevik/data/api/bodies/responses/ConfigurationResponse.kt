package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.ConfiguredAmounts
import com.torrevik.data.models.Copy
import we.Expose
import we.FeatureKey

/**
 * Both fields are vars with empty defaults, so either may be omitted.
 */
data class ConfigurationResponse(
    @field:Expose @field:FeatureKey("configuredAmounts")
    var configuredAmounts: ConfiguredAmounts = ConfiguredAmounts(),
    @field:Expose @field:FeatureKey("copy")
    var copy: Copy = Copy()
)

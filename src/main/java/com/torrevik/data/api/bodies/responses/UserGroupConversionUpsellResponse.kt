/*
 * Gson wrapper for the upsell field; null when the JSON omits it or sends null.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupConversionUpsellResponse(
    @field:SerializedName("upsell") @field:Expose val upsell: UserGroupConversionUpsell?
)

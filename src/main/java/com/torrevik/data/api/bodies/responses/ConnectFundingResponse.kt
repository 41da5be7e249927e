/*
 * Pairs the CustomerInfo and SwitchResult that Gson reads from the "customerInfo" and
 * "switchResult" keys of one response body, so callers receive both together.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.preferences.customer.CustomerInfo
import com.torrevik.data.models.preferences.customer.SwitchResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConnectFundingResponse(
    @field:Expose @field:SerializedName("customerInfo") val customerInfo: CustomerInfo,
    @field:Expose @field:SerializedName("switchResult") val switchResult: SwitchResult
)

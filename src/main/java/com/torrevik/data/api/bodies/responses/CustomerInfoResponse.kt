/*
 * Wraps the customer info returned under the JSON key customerInfo.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.preferences.customer.CustomerInfo

data class CustomerInfoResponse(
    @Expose @SerializedName("customerInfo") val customerInfo: CustomerInfo
)

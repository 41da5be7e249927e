/*
 * Request body that sends a device identifier under the JSON key deviceId.
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AbTestByDeviceRequest(@Expose @SerializedName("deviceId") val deviceId: String)

package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Data class, so two requests with the same deviceId compare equal.
 */
data class AbTestByDeviceRequest(@a_2 @c_2("deviceId") val deviceId: String)

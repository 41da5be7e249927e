package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * Data class, so two requests with the same deviceId compare equal.
 */
data class AbTestByDeviceRequest(@a_2 @c_2("deviceId") val deviceId: String)

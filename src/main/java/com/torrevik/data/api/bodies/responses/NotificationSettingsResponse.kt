/*
 * Gson body wrapping the NotificationSettings object read from the JSON key
 * "notificationSettings".
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.NotificationSettings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(
        @[Expose SerializedName("notificationSettings")] val notificationSettings: NotificationSettings
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.NotificationSettings
import we.Expose
import we.FeatureKey

/**
 * notificationSettings is non-nullable, so callers read it without a null check.
 */
data class NotificationSettingsResponse(
        @[Expose FeatureKey("notificationSettings")] val notificationSettings: NotificationSettings
)

package com.torrevik.data.models.suspend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Four non-null strings: title, body and both button labels.
 */
data class SuspendMembershipConfirmCopy constructor(
    @Expose @FeatureKey("title") val title: String,
    @Expose @FeatureKey("body") val body: String,
    @Expose @FeatureKey("cancelButton") val cancelButton: String,
    @Expose @FeatureKey("confirmButton") val confirmButton: String
)

package com.torrevik.data.models.suspend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Same four non-null fields and keys as SuspendMembershipConfirmCopy.
 */
data class SuspendMembershipNotice constructor(
    @Expose @FeatureKey("title") val title: String,
    @Expose @FeatureKey("body") val body: String,
    @Expose @FeatureKey("cancelButton") val cancelButton: String,
    @Expose @FeatureKey("confirmButton") val confirmButton: String
)

package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * preview is nullable; callers must handle a response without one.
 */
data class MembershipsPreviewResponse(
        @[Expose FeatureKey("preview")] val preview: MembershipPreview?
)

package com.torrevik.data.api.bodies.responses

import we.Expose
import we.FeatureKey

/**
 * preview is nullable; callers must handle a response without one.
 */
data class MembershipsPreviewResponse(
        @[Expose FeatureKey("preview")] val preview: MembershipPreview?
)

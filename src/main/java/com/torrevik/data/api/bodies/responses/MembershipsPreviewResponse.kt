/*
 * Gson body whose nullable preview is null when the JSON has no "preview" value.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipsPreviewResponse(
        @[Expose SerializedName("preview")] val preview: MembershipPreview?
)

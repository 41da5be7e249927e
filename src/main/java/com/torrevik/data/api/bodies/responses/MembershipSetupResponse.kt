package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * setupData is non-nullable, so every instance carries setup data.
 */
data class MembershipSetupResponse(
        @[Expose FeatureKey("setupData")] val setupData: SetupData
)

package com.torrevik.data.api.bodies.responses

import we.Expose
import we.FeatureKey

/**
 * setupData is non-nullable, so every instance carries setup data.
 */
data class MembershipSetupResponse(
        @[Expose FeatureKey("setupData")] val setupData: SetupData
)

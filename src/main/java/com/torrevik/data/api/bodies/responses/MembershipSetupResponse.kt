/*
 * Gson body wrapping the SetupData object found under the JSON key "setupData".
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipSetupResponse(
        @[Expose SerializedName("setupData")] val setupData: SetupData
)

package com.torrevik.data.api.bodies.responses

import json.Expose
import json.FeatureKey

/**
 * The evvaFen entry is the only part of the response kept.
 */
data class SetupResponse(
    @Expose @FeatureKey("evvaFen") val evvaFen: EvvaFen
)

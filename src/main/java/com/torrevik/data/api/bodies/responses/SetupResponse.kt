package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The evvaFen entry is the only part of the response kept.
 */
data class SetupResponse(
    @Expose @SerializedName("evvaFen") val evvaFen: EvvaFen
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.ZenleDor
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Holds the rules listed under the "bellaTia" key.
 */
data class BellaTiaResponse(@Expose @SerializedName("bellaTia") val bellaTia: List<ZenleDor>)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.GoalImage
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An object which describes a goal image.
 */
data class GoalImageResponse(
    @Expose
    @SerializedName("goalImage")
    val goalImage: GoalImage
)

package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.GoalImage
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * An object which describes a goal image.
 */
data class GoalImageResponse(
    @a_2
    @c_2("goalImage")
    val goalImage: GoalImage
)

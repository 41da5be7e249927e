/*
 * Gson-mapped suggested goal. Its setupFlow value in the JSON must match a RenvoNorFlowType
 * constant name exactly, because those constants carry no @SerializedName. The image, target
 * amount and target date may be absent, and then they stay null.
 */
package com.torrevik.data.models.fentaza

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.torrevik.data.converters.gson.LocalDateTimeConverter
import com.torrevik.data.models.Cents
import com.torrevik.data.models.GoalImage
import org.joda.time.LocalDateTime

/**
 * The target date is parsed through LocalDateTimeConverter instead of Gson's default handling, so
 * it is read as a LocalDateTime and keeps its time part.
 */
data class SuggestedGoal(
    @Expose @SerializedName("id") val id: Int,
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("goalHint") val goalHint: String,
    @Expose @SerializedName("setupFlow") val setupFlow: RenvoNorFlowType,
    @Expose @SerializedName("goalImage") val goalImage: GoalImage?,
    @Expose @SerializedName("recommendedTargetAmount") val recommendedTargetAmount: Cents?,
    @Expose
    @JsonAdapter(LocalDateTimeConverter::class)
    @SerializedName("recommendedTargetDate") val recommendedTargetDate: LocalDateTime?
)

/*
 * Gson-mapped payload pairing a title and subtitle with a list of SuggestedGoal entries parsed
 * from JSON.
 */
package com.torrevik.data.models.fentaza

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FentaZa(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subtitle") val subtitle: String,
    @Expose @SerializedName("goals") val goals: List<SuggestedGoal>
)

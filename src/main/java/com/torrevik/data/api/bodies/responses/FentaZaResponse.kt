package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.fentaza.SuggestedGoal
import com.torrevik.data.models.fentaza.FentaZa
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * suggestions holds FentaZa groups, while quickStartGoalSuggestions holds single
 * SuggestedGoal items in a separate list.
 */
data class FentaZaResponse(
    @SerializedName("title")
    @Expose
    val title: String,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String,

    @SerializedName("quickStartGoalSuggestions")
    @Expose
    val quickStartGoalSuggestions: List<SuggestedGoal>,

    @SerializedName("suggestions")
    @Expose
    val suggestions: List<FentaZa>
)

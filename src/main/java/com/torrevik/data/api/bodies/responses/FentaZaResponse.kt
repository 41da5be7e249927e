package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.fentaza.SuggestedGoal
import com.torrevik.data.models.fentaza.FentaZa
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * suggestions holds FentaZa groups, while quickStartGoalSuggestions holds single
 * SuggestedGoal items in a separate list.
 */
data class FentaZaResponse(
    @FeatureKey("title")
    @Expose
    val title: String,

    @FeatureKey("subtitle")
    @Expose
    val subtitle: String,

    @FeatureKey("quickStartGoalSuggestions")
    @Expose
    val quickStartGoalSuggestions: List<SuggestedGoal>,

    @FeatureKey("suggestions")
    @Expose
    val suggestions: List<FentaZa>
)

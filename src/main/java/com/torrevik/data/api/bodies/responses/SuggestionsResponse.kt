package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.ValueSuggestion
import we.Expose
import we.FeatureKey

/**
 * The only field is a non-null list of ValueSuggestion.
 */
data class SuggestionsResponse(
    @FeatureKey("suggestions")
    @Expose
    val suggestions: List<ValueSuggestion>
)

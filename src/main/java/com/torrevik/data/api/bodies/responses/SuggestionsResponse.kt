/*
 * Wraps the list of ValueSuggestion items that Gson reads from the body's suggestions key.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.rules.ValueSuggestion
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuggestionsResponse(
    @SerializedName("suggestions")
    @Expose
    val suggestions: List<ValueSuggestion>
)

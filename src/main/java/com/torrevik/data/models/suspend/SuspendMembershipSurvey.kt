package com.torrevik.data.models.suspend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Same keys as Survey; only the declaration order differs.
 */
data class SuspendMembershipSurvey constructor(
    @Expose @FeatureKey("surveyId") val surveyId: Long,

    @Expose @FeatureKey("title") val title: String,
    @Expose @FeatureKey("subtitle") val subtitle: String,

    @Expose @FeatureKey("options") val options: List<Option>,

    @Expose @FeatureKey("submitButton") val submitButton: String,
    @Expose @FeatureKey("skipButton") val skipButton: String,
    @Expose @FeatureKey("cancelButton") val cancelButton: String
) {
    /**
     * Matches Survey.Option; description may be null, so callers must handle an option without
     * one.
     */
    data class Option constructor(
        @Expose @FeatureKey("id") val id: Long,
        @Expose @FeatureKey("title") val title: String,
        @Expose @FeatureKey("description") val description: String?
    )
}

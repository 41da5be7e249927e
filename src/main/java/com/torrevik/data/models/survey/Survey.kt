package com.torrevik.data.models.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Mirrors SuspendMembershipSurvey field for field under the same keys; description on each option
 * is the only nullable value.
 */
data class Survey constructor(
    @Expose @FeatureKey("surveyId") val surveyId: Long,
    @Expose @FeatureKey("title") val title: String,
    @Expose @FeatureKey("subtitle") val subtitle: String,
    @Expose @FeatureKey("submitButton") val submitButton: String,
    @Expose @FeatureKey("skipButton") val skipButton: String,
    @Expose @FeatureKey("cancelButton") val cancelButton: String,
    @Expose @FeatureKey("options") val options: List<Option>
) {
    /**
     * Each constant's FeatureKey string equals its name, so renaming a constant leaves the string
     * unchanged.
     */
    enum class Type {
        @Expose @FeatureKey("SUSPEND_MEMBERSHIP") SUSPEND_MEMBERSHIP,
        @Expose @FeatureKey("CLOSE_SAVINGS_ACCOUNT") CLOSE_SAVINGS_ACCOUNT,
        @Expose @FeatureKey("DELETE_USER_ACCOUNT") DELETE_USER_ACCOUNT
    }

    data class Option constructor(
        @Expose @FeatureKey("id") val id: Long,
        @Expose @FeatureKey("title") val title: String,
        @Expose @FeatureKey("description") val description: String?
    )
}

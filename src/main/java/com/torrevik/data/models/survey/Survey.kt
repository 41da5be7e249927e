/*
 * Holds a survey as Gson reads it from JSON: an id, a title and subtitle, three button labels and
 * the options a user can choose. Each field carries @Expose, so a Gson built to skip unexposed
 * fields still maps it, and @SerializedName fixes its JSON key.
 */
package com.torrevik.data.models.survey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Survey constructor(
    @Expose @SerializedName("surveyId") val surveyId: Long,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subtitle") val subtitle: String,
    @Expose @SerializedName("submitButton") val submitButton: String,
    @Expose @SerializedName("skipButton") val skipButton: String,
    @Expose @SerializedName("cancelButton") val cancelButton: String,
    @Expose @SerializedName("options") val options: List<Option>
) {
    /**
     * Each constant's SerializedName string equals its name, so renaming a constant leaves the string
     * unchanged.
     */
    enum class Type {
        @Expose @SerializedName("SUSPEND_MEMBERSHIP") SUSPEND_MEMBERSHIP,
        @Expose @SerializedName("CLOSE_SAVINGS_ACCOUNT") CLOSE_SAVINGS_ACCOUNT,
        @Expose @SerializedName("DELETE_USER_ACCOUNT") DELETE_USER_ACCOUNT
    }

    /**
     * One choice in the survey; only description may be null, while id and title are declared
     * non-null.
     */
    data class Option constructor(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("description") val description: String?
    )
}

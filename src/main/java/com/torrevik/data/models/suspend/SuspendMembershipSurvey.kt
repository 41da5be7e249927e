/*
 * Gson model of a survey with an id, title, subtitle, option list and submit, skip and cancel
 * labels; its JSON keys and field types match Survey, though the constructor order differs.
 */
package com.torrevik.data.models.suspend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuspendMembershipSurvey constructor(
    @Expose @SerializedName("surveyId") val surveyId: Long,

    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("subtitle") val subtitle: String,

    @Expose @SerializedName("options") val options: List<Option>,

    @Expose @SerializedName("submitButton") val submitButton: String,
    @Expose @SerializedName("skipButton") val skipButton: String,
    @Expose @SerializedName("cancelButton") val cancelButton: String
) {
    /**
     * Same fields and keys as Survey.Option, but a separate type.
     */
    data class Option constructor(
        @Expose @SerializedName("id") val id: Long,
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("description") val description: String?
    )
}

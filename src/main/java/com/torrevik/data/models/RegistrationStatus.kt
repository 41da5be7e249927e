/*
 * Names registration steps for Gson. Each JSON name matches its constant except FUNDED, which is
 * read and written as FUNDING_DONE, so renaming constants must keep these strings.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class RegistrationStatus {
    @Expose @SerializedName("NEW") NEW,
    @Expose @SerializedName("GOAL_DONE") GOAL_DONE,
    @Expose @SerializedName("RISK_ASSESSMENT_DONE") RISK_ASSESSMENT_DONE,
    @Expose @SerializedName("PORTFOLIO_SELECTED") PORTFOLIO_SELECTED,
    @Expose @SerializedName("FUNDING_DONE") FUNDED,
    @Expose @SerializedName("ACCOUNT_OPENED") ACCOUNT_OPENED,
    @Expose @SerializedName("ACCOUNT_TYPE_SELECTED") ACCOUNT_TYPE_SELECTED,
    @Expose @SerializedName("RETIREMENT_ACCOUNT_DONE") RETIREMENT_ACCOUNT_DONE,
}

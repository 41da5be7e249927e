package com.torrevik.data.models.plaid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * All fields are nullable and default to null, so any key may be absent. Only errorCode decides
 * isErrorMetaData: an errorMessage or errorType without a non-empty errorCode does not count as an
 * error.
 */
data class EventMetaData(
    @Expose @FeatureKey("error_code") val errorCode: String? = null,
    @Expose @FeatureKey("error_message") val errorMessage: String? = null,
    @Expose @FeatureKey("error_type") val errorType: String? = null,
    @Expose @FeatureKey("exit_status") val exitStatus: String? = null,
    @Expose @FeatureKey("status") val status: String? = null,
    @Expose @FeatureKey("event_name") val eventName: String? = null,
    @Expose @FeatureKey("institution_id") val institutionId: String? = null,
    @Expose @FeatureKey("institution_name") val institutionName: String? = null,
    @Expose @FeatureKey("institution_search_query") val institutionSearchQuery: String? = null,
    @Expose @FeatureKey("request_id") val requestId: String? = null,
    @Expose @FeatureKey("link_session_id") val linkSessionId: String? = null,
    @Expose @FeatureKey("mfa_type") val mfaType: String? = null,
    @Expose @FeatureKey("view_name") val viewName: String? = null,
    @Expose @FeatureKey("timestamp") val timestamp: String? = null
) {
    // Check if we have error details
    val isErrorMetaData: Boolean
        get() = errorCode.isNullOrEmpty().not()
}

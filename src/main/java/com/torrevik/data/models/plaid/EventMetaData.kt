/*
 * Holds the metadata of a Plaid Link event as Gson reads it, with each snake_case JSON key mapped
 * to a nullable string property, so a key that is absent stays null. The derived isErrorMetaData
 * flag tells error events apart from the rest.
 */
package com.torrevik.data.models.plaid

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isErrorMetaData checks only errorCode. A null or empty code gives false even when errorMessage
 * or errorType is set, while any non-empty code gives true.
 */
data class EventMetaData(
    @Expose @SerializedName("error_code") val errorCode: String? = null,
    @Expose @SerializedName("error_message") val errorMessage: String? = null,
    @Expose @SerializedName("error_type") val errorType: String? = null,
    @Expose @SerializedName("exit_status") val exitStatus: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("event_name") val eventName: String? = null,
    @Expose @SerializedName("institution_id") val institutionId: String? = null,
    @Expose @SerializedName("institution_name") val institutionName: String? = null,
    @Expose @SerializedName("institution_search_query") val institutionSearchQuery: String? = null,
    @Expose @SerializedName("request_id") val requestId: String? = null,
    @Expose @SerializedName("link_session_id") val linkSessionId: String? = null,
    @Expose @SerializedName("mfa_type") val mfaType: String? = null,
    @Expose @SerializedName("view_name") val viewName: String? = null,
    @Expose @SerializedName("timestamp") val timestamp: String? = null
) {
    // Check if we have error details
    val isErrorMetaData: Boolean
        get() = errorCode.isNullOrEmpty().not()
}

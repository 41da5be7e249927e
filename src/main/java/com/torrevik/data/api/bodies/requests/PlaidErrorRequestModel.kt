/*
 * Reports a Plaid event as JSON, with snake_case event_type and metadata keys, and an
 * EventMetaData object as the metadata.
 */
package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.plaid.EventMetaData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PlaidErrorRequestModel(
        @Expose @SerializedName("event_type") val eventType: String,
        @Expose @SerializedName("metadata") val metaData: EventMetaData
)

package com.torrevik.data.api.bodies.requests

import com.torrevik.data.models.plaid.EventMetaData
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both the event type and its metadata are required and neither may be null.
 */
data class PlaidErrorRequestModel(
        @a_2 @c_2("event_type") val eventType: String,
        @a_2 @c_2("metadata") val metaData: EventMetaData
)

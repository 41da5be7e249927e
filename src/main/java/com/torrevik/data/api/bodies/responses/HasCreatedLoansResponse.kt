/*
 * Maps the API's boolean that tells whether loans have been created.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HasCreatedLoansResponse(
    @Expose @SerializedName("created") val created: Boolean
)

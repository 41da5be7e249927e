/*
 * Pairs a message string with one of two Reason constants.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MembershipBillingFailure (
    @Expose
    @SerializedName("message")
    val message : String,
    @Expose
    @SerializedName("reason")
    val reason : Reason) {

    /**
     * Gson matches reason strings to these constants by exact name.
     */
    enum class Reason {
        INSUFFICIENT_FUNDS,
        UNUSABLE_FUNDING_SOURCE
    }
}

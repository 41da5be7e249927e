package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

data class MembershipBillingFailure (
    @a_2
    @c_2("message")
    val message : String,
    @a_2
    @c_2("reason")
    val reason : Reason) {

    /**
     * Reason has exactly two cases, so a when expression over it needs no else.
     */
    enum class Reason {
        INSUFFICIENT_FUNDS,
        UNUSABLE_FUNDING_SOURCE
    }
}

/*
 * Gson-mapped body whose "deposits" JSON object becomes an upcoming-for-account value; it adds no
 * behaviour.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.UpcomingForAccount

data class UpcomingDepositsForAccountResponse(
    @Expose
    @SerializedName("deposits")
    val deposits : UpcomingForAccount
) {

}

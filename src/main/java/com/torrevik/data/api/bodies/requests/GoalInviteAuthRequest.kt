/*
 * Request body that carries only a goal invite code under "inviteCode".
 */
package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GoalInviteAuthRequest(
        @SerializedName("inviteCode") @Expose val inviteCode: String
)

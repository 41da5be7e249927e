package com.torrevik.data.api.bodies.requests

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the invite code, which is a String that cannot be null.
 */
data class GoalInviteAuthRequest(
        @c_2("inviteCode") @a_2 val inviteCode: String
)

package com.torrevik.data.api.bodies.requests

import we.a_2
import we.c_2

/**
 * Holds only the invite code, which is a String that cannot be null.
 */
data class GoalInviteAuthRequest(
        @c_2("inviteCode") @a_2 val inviteCode: String
)

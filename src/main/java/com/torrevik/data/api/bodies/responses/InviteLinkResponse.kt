package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Contains the invite link and the invite copy text.
 */
data class InviteLinkResponse (
        @a_2
        @c_2("inviteLink")
        var inviteLink : String,
        @a_2
        @c_2("inviteCopy")
        var inviteCopy : String)

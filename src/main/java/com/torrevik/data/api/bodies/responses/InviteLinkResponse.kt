package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Contains the invite link and the invite copy text.
 */
data class InviteLinkResponse (
        @Expose
        @SerializedName("inviteLink")
        var inviteLink : String,
        @Expose
        @SerializedName("inviteCopy")
        var inviteCopy : String)

/*
 * Gson wrapper for the inviteInfo field; null when the JSON omits it or sends null.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupInviteInfoResponse(
    @field:SerializedName("inviteInfo") @field:Expose val inviteInfo: UserGroupInviteInfo?
)

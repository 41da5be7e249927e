/*
 * Gson-mapped invite details: an invite code, the title, description and join or decline button
 * texts to show, and a person's first name, last name and optional avatar URL.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupInviteInfo(
    @field:SerializedName("inviteCode") @field:Expose val inviteCode: String,
    @field:SerializedName("title") @field:Expose val title: String,
    @field:SerializedName("description") @field:Expose val description: String,
    @field:SerializedName("joinButton") @field:Expose val joinButton: String,
    @field:SerializedName("declineButton") @field:Expose val declineButton: String,
    @field:SerializedName("firstName") @field:Expose val firstName: String,
    @field:SerializedName("lastName") @field:Expose val lastName: String,
    @field:SerializedName("avatarUrl") @field:Expose val avatarUrl: String?
)

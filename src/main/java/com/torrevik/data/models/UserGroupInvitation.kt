/*
 * Holds one group invitation as Gson reads it from JSON; each property takes the value of the key
 * named in its SerializedName, and only avatarUrl is declared nullable.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupInvitation(
    @Expose
    @SerializedName("userGroupInvitationId")
    val userGroupInvitationId: Long,
    @Expose
    @SerializedName("firstName")
    val firstName: String,
    @Expose
    @SerializedName("lastName")
    val lastName: String,
    @Expose
    @SerializedName("avatarUrl")
    val avatarUrl: String?,
    @Expose
    @SerializedName("title")
    val title: String,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String,
)

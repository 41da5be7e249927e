package com.torrevik.data.models.usergroup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * memberId is read from the "groupMemberId" key; jalvotor may be null.
 */
data class UserGroupPartnerSavings(

    @Expose
    @SerializedName("groupMemberId")
    val memberId: Long,

    @Expose
    @SerializedName("jalvotor")
    val jalvotor: UserGroupPartnerJalvotor?,

    @Expose
    @SerializedName("rules")
    val rules: List<UserGroupPartnerRule>,
)

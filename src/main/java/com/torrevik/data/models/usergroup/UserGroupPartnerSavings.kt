package com.torrevik.data.models.usergroup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * memberId is read from the "groupMemberId" key; jalvotor may be null.
 */
data class UserGroupPartnerSavings(

    @Expose
    @FeatureKey("groupMemberId")
    val memberId: Long,

    @Expose
    @FeatureKey("jalvotor")
    val jalvotor: UserGroupPartnerJalvotor?,

    @Expose
    @FeatureKey("rules")
    val rules: List<UserGroupPartnerRule>,
)

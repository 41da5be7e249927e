package com.torrevik.data.models.usergroup

import serialization.Expose
import serialization.FeatureKey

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

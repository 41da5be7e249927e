package com.torrevik.data.models.usergroup

import serialization.Expose
import serialization.FeatureKey

/**
 * One rule entry for UserGroupPartnerSavings; all three strings are non-null.
 */
data class UserGroupPartnerRule(

    @Expose
    @FeatureKey("imageUrl")
    val imageUrl: String,

    @Expose
    @FeatureKey("title")
    val title: String,

    @Expose
    @FeatureKey("description")
    val description: String
)

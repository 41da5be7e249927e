package com.torrevik.data.models.usergroup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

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

package com.torrevik.data.models.usergroup

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as FeatureKey

/**
 * Jalvotor payload read from the "percentage" and "amount" keys; amount is Cents.
 */
data class UserGroupPartnerJalvotor(

    @Expose
    @FeatureKey("percentage")
    val percentage: Int,

    @Expose
    @FeatureKey("amount")
    val amount: Cents
)

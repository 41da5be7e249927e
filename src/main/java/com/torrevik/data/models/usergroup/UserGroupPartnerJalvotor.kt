package com.torrevik.data.models.usergroup

import com.torrevik.data.models.Cents
import serialization.Expose
import serialization.FeatureKey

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

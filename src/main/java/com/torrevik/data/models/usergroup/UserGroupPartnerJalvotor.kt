package com.torrevik.data.models.usergroup

import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Jalvotor payload read from the "percentage" and "amount" keys; amount is Cents.
 */
data class UserGroupPartnerJalvotor(

    @Expose
    @SerializedName("percentage")
    val percentage: Int,

    @Expose
    @SerializedName("amount")
    val amount: Cents
)

/*
 * Pairs a minimum and maximum Cents amount, read from JSON keys min and max.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BudgetInterval(
    @SerializedName("min")
    @Expose
    val min: Cents,
    @SerializedName("max")
    @Expose
    val max: Cents
)

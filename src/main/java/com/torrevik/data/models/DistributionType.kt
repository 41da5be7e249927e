/*
 * Lists the two bases a distribution percentage can apply to, with their JSON strings.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class DistributionType {
    @Expose @SerializedName("percentage_of_remaining") PERCENTAGE_OF_REMAINING,
    @Expose @SerializedName("percentage_of_income") PERCENTAGE_OF_INCOME
}

/*
 * Lists three account kinds; Gson maps a JSON string such as "savings_goal" to its constant.
 */
package com.torrevik.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class AccountType {
    @Expose @SerializedName("savings_goal") SAVINGS_GOAL,
    @Expose @SerializedName("investment_goal") INVESTMENT_GOAL,
    @Expose @SerializedName("account") ACCOUNT
}

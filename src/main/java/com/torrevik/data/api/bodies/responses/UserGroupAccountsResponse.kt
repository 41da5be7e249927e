/*
 * Gson-mapped body whose "userGroupAccounts" JSON array becomes a list of user group accounts,
 * with no further logic.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.torrevik.data.models.UserGroupAccount

data class UserGroupAccountsResponse(
        @Expose
        @SerializedName("userGroupAccounts")
        val userGroupAccounts: List<UserGroupAccount>)

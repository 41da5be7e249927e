/*
 * Gson wrapper for the userGroup field; null when the JSON omits it or sends null.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.UserGroup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupResponse(
    @field:SerializedName("userGroup") @field:Expose val userGroup: UserGroup?
)

/*
 * Gson wrapper that maps the JSON partnerSavings array to a list of UserGroupPartnerSavings
 * entries.
 */
package com.torrevik.data.api.bodies.responses

import com.torrevik.data.models.usergroup.UserGroupPartnerSavings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupPartnerSavingsResponse(
    @field:SerializedName("partnerSavings") @field:Expose val partnerSavings: List<UserGroupPartnerSavings>
)

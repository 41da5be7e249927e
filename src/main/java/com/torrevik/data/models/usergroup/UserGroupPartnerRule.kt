/*
 * Holds one partner rule as three strings read by Gson from the imageUrl, title and description
 * keys.
 */
package com.torrevik.data.models.usergroup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserGroupPartnerRule(

    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String,

    @Expose
    @SerializedName("title")
    val title: String,

    @Expose
    @SerializedName("description")
    val description: String
)

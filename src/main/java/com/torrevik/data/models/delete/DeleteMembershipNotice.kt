/*
 * Same four-string Gson shape as the confirm copy: title, body and two button labels, read from
 * identically named JSON keys into non-null properties.
 */
package com.torrevik.data.models.delete

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteMembershipNotice(
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("body") val body: String,
        @Expose @SerializedName("cancelButton") val cancelButton: String,
        @Expose @SerializedName("confirmButton") val confirmButton: String)

/*
 * Holds four Gson-mapped JSON strings: title, body, and the cancel and confirm button labels;
 * @Expose keeps each field when Gson serializes only exposed fields.
 */
package com.torrevik.data.models.delete

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteMembershipConfirmCopy(
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("body") val body: String,
        @Expose @SerializedName("cancelButton") val cancelButton: String,
        @Expose @SerializedName("confirmButton") val confirmButton: String)

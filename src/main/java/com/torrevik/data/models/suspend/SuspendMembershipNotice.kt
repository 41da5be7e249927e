/*
 * Title, body and two button labels for a notice, read by Gson; its fields and JSON keys match
 * SuspendMembershipConfirmCopy exactly.
 */
package com.torrevik.data.models.suspend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuspendMembershipNotice constructor(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("body") val body: String,
    @Expose @SerializedName("cancelButton") val cancelButton: String,
    @Expose @SerializedName("confirmButton") val confirmButton: String
)

/*
 * Title, body, and cancel and confirm button labels for a confirmation step, which Gson maps from
 * the JSON keys shown.
 */
package com.torrevik.data.models.suspend

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SuspendMembershipConfirmCopy constructor(
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("body") val body: String,
    @Expose @SerializedName("cancelButton") val cancelButton: String,
    @Expose @SerializedName("confirmButton") val confirmButton: String
)

/*
 * Holds four strings that Gson fills from JSON keys of the same names: a title, a body and two
 * button labels.
 */
package com.torrevik.data.api.bodies.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfirmData(
    @field:Expose @field:SerializedName("title") val title: String,
    @field:Expose @field:SerializedName("body") val body: String,
    @field:Expose @field:SerializedName("leaveReviewButtonText") val leaveReviewButtonText: String,
    @field:Expose @field:SerializedName("remindLaterButtonText") val remindLaterButtonText: String
)

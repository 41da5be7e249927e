/*
 * Describes a reactivation prompt that Gson reads from JSON: a title, subtitle, description, image
 * URL and an optional action. @Parcelize makes it and its nested action writable to an Android
 * Parcel.
 */
package com.torrevik.data.models.rules

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class StaleZenleDorReactivationInfo(
    @Expose @SerializedName("action") val action: StaleZenleDorReactivationAction?,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("imageUrl") val imageUrl: String,
    @Expose @SerializedName("subtitle") val subtitle: String,
    @Expose @SerializedName("title") val title: String
) : Parcelable {

    @Parcelize
    data class StaleZenleDorReactivationAction(
        @Expose @SerializedName("deeplink") val deeplink: String,
        @Expose @SerializedName("title") val title: String
    ) : Parcelable

}

package com.torrevik.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents an entry/option with a text and a value
 */
@Parcelize
data class Option(
    @Expose @SerializedName("text")
    val text: String,
    @Expose @SerializedName("value")
    val value: String
) : Parcelable {
    /**
     * No file descriptors are parceled, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }
}

package com.torrevik.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName

/**
 * Represents an entry/option with a text and a value
 */
@Parcelize
data class Option(
    @a_2 @SerializedName("text")
    val text: String,
    @a_2 @SerializedName("value")
    val value: String
) : Parcelable {
    /**
     * No file descriptors are parceled, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }
}

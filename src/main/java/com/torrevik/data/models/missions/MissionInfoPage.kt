/*
 * Holds one info page of a mission: a page type, its text, an optional image URL and a display
 * duration in milliseconds. Gson fills it from JSON, mapping the type through the serialized name
 * on each constant, and it is passed on as a Parcelable. In the parcel the type travels as its
 * enum constant name.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionInfoPage(
    @Expose @SerializedName("type") val type: PageType,
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("imageUrl") val imageUrl: String? = null,
    @Expose @SerializedName("durationInMillis") val durationInMillis: Int
) : Parcelable {

    enum class PageType {
        @Expose @SerializedName("single_text") SINGLE_TEXT,
        @Expose @SerializedName("text_stream") TEXT_STREAM,
        @Expose @SerializedName("image_large_text") IMAGE_LARGE_TEXT
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel turns this name back into a constant with valueOf. valueOf throws
        // IllegalArgumentException if no constant has that name.
        out.writeString(type.name)
        out.writeString(text)
        // writeString accepts null and readString returns it, so a missing imageUrl needs no
        // presence flag.
        out.writeString(imageUrl)
        out.writeInt(durationInMillis)

    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MissionInfoPage> = object : Parcelable.Creator<MissionInfoPage> {
            override fun createFromParcel(parcel: Parcel) = MissionInfoPage(
                type = PageType.valueOf(parcel.readString()!!),
                text = parcel.readString()!!,
                imageUrl = parcel.readString(),
                durationInMillis = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<MissionInfoPage>(size)
        }

    }

}

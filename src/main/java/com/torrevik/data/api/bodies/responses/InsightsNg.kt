/*
 * Holds an insight with a top line, title, optional description, value, deep link, images and
 * tracking event. Gson decodes it from JSON, and it can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the seven fields in the same
 * order, since a Parcel keeps only positions.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InsightsNg(
    @Expose @SerializedName("topLine") val topLine: String,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("description") val description: String?,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("deepLink") val deepLink: String,
    @Expose @SerializedName("imageUrls") val imageUrls: List<String>?,
    @Expose @SerializedName("trackingEvent") val trackingEvent: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(topLine)
        out.writeString(title)
        out.writeString(description)
        out.writeString(value)
        out.writeString(deepLink)
        out.writeStringList(imageUrls)
        out.writeString(trackingEvent)
    }

    companion object CREATOR : Parcelable.Creator<InsightsNg> {
        override fun createFromParcel(parcel: Parcel): InsightsNg {
            // The named arguments show the mapping, but each value still comes from the next
            // sequential read. Moving one of these lines would shift every field after it.
            // topLine, title, value and deepLink throw if a null was written for them.
            return InsightsNg(
                topLine = parcel.readString()!!,
                title = parcel.readString()!!,
                description = parcel.readString(),
                value = parcel.readString()!!,
                deepLink = parcel.readString()!!,
                imageUrls = parcel.createStringArrayList(),
                trackingEvent = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InsightsNg?> {
            return arrayOfNulls(size)
        }
    }
}

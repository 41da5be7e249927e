/*
 * Holds one insight entry from an API response. Gson fills its fields from the matching JSON keys.
 * The Parcelable methods let it move between Android components. The secondary constructor must
 * read the fields in exactly the order writeToParcel writes them, because a Parcel stores values
 * by position, not by name.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Insights(
    @Expose @SerializedName("subtitle") val subtitle: String?,
    @Expose @SerializedName("title") val title: String,
    @Expose @SerializedName("value") val value: String,
    @Expose @SerializedName("valueMarkup") val valueMarkup: String?,
    @Expose @SerializedName("imageUrls") val imageUrls: List<String>?,
    @Expose @SerializedName("trackingEvent") val trackingEvent: String?
) : Parcelable {

    /**
     * Reads the fields in declaration order. The !! on title and value throws if a null was
     * written for either. A list written as null by writeStringList comes back as null from
     * createStringArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(valueMarkup)
        parcel.writeStringList(imageUrls)
        parcel.writeString(trackingEvent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Insights> {
        override fun createFromParcel(parcel: Parcel): Insights {
            return Insights(parcel)
        }

        override fun newArray(size: Int): Array<Insights?> {
            return arrayOfNulls(size)
        }
    }
}

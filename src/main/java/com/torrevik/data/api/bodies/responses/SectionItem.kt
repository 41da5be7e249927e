/*
 * Carries a pair of texts, left and right, that Gson fills from JSON and that can travel through
 * an Android Parcel. Only right may be null.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SectionItem(
    @Expose @SerializedName("left") val left: String,
    @Expose @SerializedName("right") val right: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(left)
        out.writeString(right)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SectionItem> {
        override fun createFromParcel(parcel: Parcel): SectionItem {
            // Reads the two strings in the same order that writeToParcel wrote them. The !! on the
            // first read makes a parcel with a null left throw here.
            return SectionItem(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<SectionItem?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a category name with an integer version, read from JSON and written to and rebuilt from an
 * Android Parcel by hand.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CategoryVersion(
        @Expose @SerializedName("category")
        val category: String,
        @Expose @SerializedName("version")
        val version: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CategoryVersion> {
        /**
         * Reads the string then the int, the same order writeToParcel writes them; a null string
         * makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): CategoryVersion =
            CategoryVersion(
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<CategoryVersion?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeInt(version)
    }
}

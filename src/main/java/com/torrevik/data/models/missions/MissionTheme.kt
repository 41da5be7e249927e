/*
 * Carries a mission's colour scheme: three colour strings and a darkStatus flag. Gson reads it
 * from JSON, and it moves between Android components as a Parcelable whose read order mirrors its
 * write order.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionTheme(
    @SerializedName("backgroundColor") @Expose val backgroundColor: String,
    @SerializedName("textColor") @Expose val textColor: String,
    @SerializedName("highlightTextColor") @Expose val highlightTextColor: String,
    @SerializedName("darkStatus") @Expose val darkStatus: Boolean
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MissionTheme> =
            object : Parcelable.Creator<MissionTheme> {
                // Reads three strings and then an Int, in writeToParcel's order. darkStatus is
                // restored as true for any nonzero Int, which matches the 1 or 0 written below.
                override fun createFromParcel(parcel: Parcel): MissionTheme =
                    MissionTheme(
                        parcel.readString()!!,
                        parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0
                    )
                override fun newArray(size: Int): Array<MissionTheme?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(backgroundColor)
        out.writeString(textColor)
        out.writeString(highlightTextColor)
        out.writeInt((if (darkStatus) 1 else 0))
    }
}

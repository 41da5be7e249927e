/*
 * Holds the two texts shown on a mission's control page, as Gson parses them from JSON, and passes
 * them between Android components as a Parcelable. writeToParcel writes durationText and then
 * remindersText, and CREATOR reads them back in that same order.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionControlPage(
    @Expose @SerializedName("durationText") val durationText: String,
    @Expose @SerializedName("remindersText") val remindersText: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(durationText)
        out.writeString(remindersText)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MissionControlPage> = object : Parcelable.Creator<MissionControlPage> {
            // Both reads use !!, so a parcel holding a null string in either position throws here.
            override fun createFromParcel(parcel: Parcel) = MissionControlPage(
                durationText = parcel.readString()!!,
                remindersText = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MissionControlPage>(size)
        }

    }

}

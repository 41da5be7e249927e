/*
 * Holds one option shown on a mission setup page, its text and whether it can be edited. Gson
 * reads it from JSON by the annotated names, and it travels between Android components as a
 * Parcelable.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionSetupPageOption(
    @SerializedName("text") @Expose val text: String,
    @SerializedName("editable") @Expose val editable: Boolean
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MissionSetupPageOption> =
            object : Parcelable.Creator<MissionSetupPageOption> {
                // Reads the fields in the order writeToParcel writes them. The Boolean travels as
                // an Int, so any nonzero value reads back as true.
                override fun createFromParcel(parcel: Parcel): MissionSetupPageOption =
                    MissionSetupPageOption(
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                override fun newArray(size: Int): Array<MissionSetupPageOption?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(if (editable) 1 else 0)
    }
}

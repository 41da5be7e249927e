/*
 * Holds a mission's setup page, made of a prompt text and its options, as Gson parses it from
 * JSON, and passes it on as a Parcelable. The options travel as a count followed by each option,
 * written through that option's own writeToParcel. createFromParcel reads the count and then reads
 * that many options through MissionSetupPageOption.CREATOR.
 */
package com.torrevik.data.models.missions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MissionSetupPage(
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("options") val options: List<MissionSetupPageOption>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeInt(options.size)
        options.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MissionSetupPage> = object : Parcelable.Creator<MissionSetupPage> {
            override fun createFromParcel(parcel: Parcel) = MissionSetupPage(
                text = parcel.readString()!!,
                options = mutableListOf<MissionSetupPageOption>().apply {
                    // A count of 0 gives an empty options list.
                    repeat(parcel.readInt()) {
                        add(MissionSetupPageOption.CREATOR.createFromParcel(parcel))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<MissionSetupPage>(size)
        }

    }

}

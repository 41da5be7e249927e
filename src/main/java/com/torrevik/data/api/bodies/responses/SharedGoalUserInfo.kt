/*
 * Holds a user's first name, last name and optional avatar URL, which Gson fills from JSON. They
 * are written to a Parcel as three strings in the order they are declared.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharedGoalUserInfo(
    @Expose @SerializedName("firstName") val firstName: String,
    @Expose @SerializedName("lastName") val lastName: String,
    @Expose @SerializedName("avatarUrl") val avatarUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(avatarUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SharedGoalUserInfo> {
        override fun createFromParcel(parcel: Parcel): SharedGoalUserInfo {
            // Reads in the same order that writeToParcel used. Both names use !! and throw on
            // null, while avatarUrl may stay null.
            return SharedGoalUserInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SharedGoalUserInfo?> = arrayOfNulls(size)
    }
}

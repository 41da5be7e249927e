/*
 * Holds a shared goal's image URL, description and Cents amount, which Gson fills from JSON. It is
 * Parcelable, so it can be passed between Android components as two strings followed by a nested
 * parcelable.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SharedGoalInfo(
    @Expose @SerializedName("imageUrl") val imageUrl: String,
    @Expose @SerializedName("description") val description: String,
    @Expose @SerializedName("amount") val amount: Cents
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
        out.writeString(description)
        // writeParcelable only accepts a Parcelable, so Cents must implement Parcelable for this
        // line to compile.
        out.writeParcelable(amount, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SharedGoalInfo> {
        override fun createFromParcel(parcel: Parcel): SharedGoalInfo {
            return SharedGoalInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Cents>(SharedGoalInfo::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SharedGoalInfo?> = arrayOfNulls(size)
    }
}

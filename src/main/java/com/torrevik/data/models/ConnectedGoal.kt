/*
 * Pairs a user id with an available balance, read from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConnectedGoal(@Expose @SerializedName("userId") val userId: Long, @Expose @SerializedName("availableBalance") val availableBalance: Cents) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        availableBalance.writeToParcel(out, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectedGoal> = object : Parcelable.Creator<ConnectedGoal> {

            // Reads the long first and then hands the rest of the parcel to Cents, mirroring the
            // write order. Swapping the two reads would misread both values.
            override fun createFromParcel(parcel: Parcel) = ConnectedGoal(
                    userId = parcel.readLong(),
                    availableBalance = Cents.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ConnectedGoal?>(size)
        }
    }
}

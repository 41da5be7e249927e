/*
 * Holds totals for upcoming transfers: the summed withdrawals, the summed deposits and a count,
 * each defaulting to zero when not passed in. It is Parcelable, with CREATOR reading back the same
 * three values that writeToParcel writes.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpcomingTransfersContainer(
    @SerializedName("withdrawals") @Expose val withdrawals: Cents = Cents.zero,
    @SerializedName("deposits") @Expose val deposits: Cents = Cents.zero,
    @SerializedName("totalCount") @Expose val totalCount: Long = 0L
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpcomingTransfersContainer> {
            override fun createFromParcel(parcel: Parcel) = UpcomingTransfersContainer(
                Cents.CREATOR.createFromParcel(parcel),
                Cents.CREATOR.createFromParcel(parcel),
                parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<UpcomingTransfersContainer>(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order is withdrawals, deposits, then the count. This matches the two Cents reads
     * followed by readLong in CREATOR, and both amounts use the Cents parcel format.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        withdrawals.writeToParcel(out, flags)
        deposits.writeToParcel(out, flags)
        out.writeLong(totalCount)
    }
}

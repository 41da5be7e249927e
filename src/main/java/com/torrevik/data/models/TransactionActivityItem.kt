/*
 * Holds a plain money transaction for the activity feed: a signed-off amount in Cents plus a
 * description, filled by Gson. It moves through a Parcel as one long followed by one string, and
 * CREATOR rebuilds it from that.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionActivityItem(
    @SerializedName("amount") @Expose val amount: Cents,
    @SerializedName("description") @Expose val description: String
) : ActivityItem(), Parcelable {

    /**
     * Reads the long before the string, matching writeToParcel; a null description read back fails
     * on the !!.
     */
    constructor(parcel: Parcel) : this(
        Cents(parcel.readLong()),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount.value())
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionActivityItem> {
        override fun createFromParcel(parcel: Parcel): TransactionActivityItem {
            return TransactionActivityItem(parcel)
        }

        override fun newArray(size: Int): Array<TransactionActivityItem?> {
            return arrayOfNulls(size)
        }
    }
}

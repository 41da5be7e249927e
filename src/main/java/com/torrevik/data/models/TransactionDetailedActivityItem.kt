/*
 * Holds a transaction feed entry that adds a subtitle line to the amount and description, all
 * mapped by Gson. Its Parcel layout is one long for the amount, then description, then subTitle as
 * strings. CREATOR reads these back through the secondary constructor.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TransactionDetailedActivityItem(
    @SerializedName("amount") @Expose val amount: Cents,
    @SerializedName("description") @Expose val description: String,
    @SerializedName("subTitle") @Expose val subTitle: String
): ActivityItem(), Parcelable {

    /**
     * The two readString calls must stay in this order, as both fields are strings and a swap
     * would not be caught.
     */
    constructor(parcel: Parcel) : this(
        Cents(parcel.readLong()),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Amount is written as the raw long from value(), not through Cents' own Parcelable methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount.value())
        parcel.writeString(description)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionDetailedActivityItem> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailedActivityItem {
            return TransactionDetailedActivityItem(parcel)
        }

        override fun newArray(size: Int): Array<TransactionDetailedActivityItem?> {
            return arrayOfNulls(size)
        }
    }
}

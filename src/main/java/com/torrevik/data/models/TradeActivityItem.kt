/*
 * Holds one trade entry of an activity feed: price, net amount, quantity and the traded security,
 * mapped from JSON fields by Gson. The Parcel form is a fixed sequence of long, long, double, then
 * the nested security, which the secondary constructor reads back. The CREATOR companion hands
 * that constructor to Android when unparcelling.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TradeActivityItem(
    @SerializedName("price") @Expose val price: Cents,
    @SerializedName("netAmount") @Expose val netAmount: Cents,
    @SerializedName("quantity") @Expose val quantity: Double,
    @SerializedName("security") @Expose val security: Asset.Security
) : ActivityItem(), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A missing security makes the !!
     * throw a NullPointerException instead of building a partial item.
     */
    constructor(parcel: Parcel) : this(
        price = Cents(parcel.readLong()),
        netAmount = Cents(parcel.readLong()),
        quantity = parcel.readDouble(),
        security =  parcel.readParcelable<Asset.Security>(Asset.Security::class.java.classLoader)!!) {
    }

    /**
     * Cents is stored as its raw long from value(), so price and netAmount each take one long
     * slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(price.value())
        parcel.writeLong(netAmount.value())
        parcel.writeDouble(quantity)
        parcel.writeParcelable(security, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TradeActivityItem> {
        override fun createFromParcel(parcel: Parcel): TradeActivityItem {
            return TradeActivityItem(parcel)
        }

        override fun newArray(size: Int): Array<TradeActivityItem?> {
            return arrayOfNulls(size)
        }
    }
}

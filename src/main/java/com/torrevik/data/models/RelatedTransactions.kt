/*
 * Pairs a title with an amount for both Gson and Parcel use. Both fields are var, so an instance
 * can change after it is built.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RelatedTransactions(
        @Expose
        @SerializedName("title")
        var title: String,

        @Expose
        @SerializedName("amount")
        var amount: Cents = Cents.zero
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // Cents writes itself here, so the read side must hand the bytes right after the title to
        // Cents.CREATOR.
        amount.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RelatedTransactions> {
        override fun createFromParcel(parcel: Parcel): RelatedTransactions {
            // Kotlin evaluates arguments from left to right, so the title is read before the
            // amount, matching the write order.
            return RelatedTransactions(parcel.readString()!!, Cents.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<RelatedTransactions?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a named account's expense and cushion amounts from JSON. It flattens them into a Parcel as
 * one string followed by three longs, and rebuilds the wrapper types when read back.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ExternalBalance(
    @Expose
    @SerializedName("name")
    val name: String,
    @Expose
    @SerializedName("accountId")
    val accountId: Id.AccountId,
    @Expose
    @SerializedName("expenses")
    val expenses: Cents,
    @Expose
    @SerializedName("cushion")
    val cushion: Cents
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ExternalBalance> {
        override fun newArray(size: Int) = arrayOfNulls<ExternalBalance?>(size)
        override fun createFromParcel(parcel: Parcel) = ExternalBalance(parcel)
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. A null name string throws
     * here because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Id.AccountId(parcel.readLong()),
        Cents(parcel.readLong()),
        Cents(parcel.readLong())
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(accountId.value)
        // Amounts are written as raw longs via value() and are wrapped in Cents again when read.
        parcel.writeLong(expenses.value())
        parcel.writeLong(cushion.value())
    }

    override fun describeContents(): Int {
        return 0
    }
}

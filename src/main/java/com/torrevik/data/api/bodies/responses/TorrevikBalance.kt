/*
 * Holds an account's balance figures (name, account id, expenses, budget and cushion), read from
 * JSON by Gson and sent through an Android Parcel as a string followed by four longs.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Cents
import com.torrevik.data.models.Id
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TorrevikBalance(
    @SerializedName("name")
    @Expose
    val name: String,
    @SerializedName("accountId")
    @Expose
    val accountId: Id.AccountId,
    @SerializedName("expenses")
    @Expose
    val expenses: Cents,
    @SerializedName("budget")
    @Expose
    val budget: Cents,
    @SerializedName("cushion")
    @Expose
    val cushion: Cents
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and the !! throws if the
     * parcel holds a null name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        Id.AccountId(parcel.readLong()),
        Cents(parcel.readLong()),
        Cents(parcel.readLong()),
        Cents(parcel.readLong()))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The id and the Cents values are flattened to raw longs here and wrapped again by the
        // parcel constructor.
        parcel.writeLong(accountId.value)
        parcel.writeLong(expenses.value())
        parcel.writeLong(budget.value())
        parcel.writeLong(cushion.value())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TorrevikBalance> {
        override fun createFromParcel(parcel: Parcel): TorrevikBalance = TorrevikBalance(parcel)
        override fun newArray(size: Int): Array<TorrevikBalance?> = arrayOfNulls(size)
    }
}

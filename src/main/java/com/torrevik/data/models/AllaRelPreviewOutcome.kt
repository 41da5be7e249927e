/*
 * Holds one preview result with an id, account type, balance, transfer amount and text, filled
 * from JSON by Gson and passed between Android components as a Parcel. The parcel constructor must
 * read fields in the same order writeToParcel writes them: id, type ordinal, balance, transfer,
 * text.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AllaRelPreviewOutcome(
    @Expose @SerializedName("id")
    val id: Long,
    @Expose @SerializedName("type")
    val accountType: AccountType,
    @Expose @SerializedName("balance")
    val balance: Cents,
    @Expose @SerializedName("transfer")
    val transfer: Cents,
    @Expose @SerializedName("text")
    val text: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AllaRelPreviewOutcome> {
        override fun createFromParcel(parcel: Parcel): AllaRelPreviewOutcome {
            return AllaRelPreviewOutcome(parcel)
        }

        override fun newArray(size: Int): Array<AllaRelPreviewOutcome?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The account type comes back as an index into AccountType.values(), and a null text makes the
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        accountType = AccountType.values()[parcel.readInt()],
        balance = Cents(parcel.readLong()),
        transfer = Cents(parcel.readLong()),
        text = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // Stores the ordinal, so the parcel constructor gets the type back by position in
        // AccountType.values().
        parcel.writeInt(accountType.ordinal)
        parcel.writeLong(balance.value())
        parcel.writeLong(transfer.value())
        parcel.writeString(text)
    }
}

/*
 * Gson-parsed account id wrapper that Android can also pass between components as a Parcelable.
 */
package com.torrevik.data.api.bodies.responses

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.models.Id
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Account(
    @Expose @SerializedName("id") val accountId: Id.AccountId
) : Parcelable {

    /**
     * Reads the one long that writeToParcel writes, so both must stay in the same order.
     */
    constructor(parcel: Parcel) : this(
        accountId = Id.AccountId(parcel.readLong())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the id's raw long is written.
        parcel.writeLong(accountId.value)
    }

    override fun describeContents(): Int {
        // Zero, since the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            return Account(parcel)
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}

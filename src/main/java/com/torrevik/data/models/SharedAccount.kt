/*
 * Shared account model with a Gson converter for its id and Parcelable support. The parcel carries
 * the id's own data, the account name, then a 0/1 flag. When the flag is 1, the balance follows.
 * createFromParcel reads the same sequence, so both sides must change together.
 */
package com.torrevik.data.models

import android.os.Parcel
import android.os.Parcelable
import com.torrevik.data.converters.gson.SharedAccountIdConverter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class SharedAccount(
    @Expose
    @JsonAdapter(SharedAccountIdConverter::class)
    @SerializedName("id")
    val id: Id.SharedAccountId,
    @Expose
    @SerializedName("accountName")
    val accountName: String,
    @Expose
    @SerializedName("availableBalance")
    val availableBalance: Cents?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        out.writeString(accountName)
        // A null balance writes only the flag 0; otherwise the flag 1 precedes the balance,
        // telling the reader whether balance data follows.
        if (availableBalance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            availableBalance.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SharedAccount> {
        /**
         * Throws if the name read back is null. A flag of 0 yields a null balance, and any other
         * flag reads a balance.
         */
        override fun createFromParcel(parcel: Parcel): SharedAccount = SharedAccount(
            id = Id.SharedAccountId.CREATOR.createFromParcel(parcel),
            accountName = parcel.readString()!!,
            availableBalance = if (parcel.readInt() == 0) null else Cents.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SharedAccount?> = arrayOfNulls(size)
    }
}
